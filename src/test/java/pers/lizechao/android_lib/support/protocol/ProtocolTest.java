/*
 * Robolectric tests of the broadcast call protocol, plus OkType parsing. A StubSender subclass
 * turns each Greeter interface call into StubData. sender() then broadcasts that data as an Intent
 * carrying a process id and a uid. BroadcastStubReceiver decodes the broadcast and invokes the
 * matching method on its listener. The OkType test fixes each parse result against its fallback.
 */
package pers.lizechao.android_lib.support.protocol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pers.lizechao.android_lib.support.protocol.base.Stub;
import pers.lizechao.android_lib.support.protocol.base.StubSender;
import pers.lizechao.android_lib.support.protocol.broadcast.BroadcastMsg;
import pers.lizechao.android_lib.support.protocol.broadcast.BroadcastStubReceiver;
import pers.lizechao.android_lib.utils.OkType;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {

    /**
     * The action must equal the Intent action that sender() broadcasts, or the receiver never
     * matches it.
     */
    @BroadcastMsg(action = "test.greeter", permission = "")
    public interface Greeter {
        void hello(String name, Integer times);

        void bye();
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /** Sends as a sender in the given process would. */
    private StubSender<Greeter> sender(int pid) {
        return new StubSender<Greeter>(Greeter.class) {
            @Override
            protected void sendStubData(Stub.StubData stubData) {
                context.sendBroadcast(new Intent("test.greeter").setPackage(context.getPackageName())
                        .putExtra("stubData", stubData.toBundle())
                        .putExtra("ProcessId_TAG", String.valueOf(pid))
                        .putExtra("UID_TAG", String.valueOf(Process.myUid())));
            }
        };
    }

    @Test
    public void senderCallReachesReceiverListenerThroughBroadcast() {
        List<String> calls = new ArrayList<>();
        BroadcastStubReceiver<Greeter> receiver = new BroadcastStubReceiver<>(context, Greeter.class, new Greeter() {
            @Override
            public void hello(String name, Integer times) {
                calls.add("hello " + name + " " + times);
            }

            @Override
            public void bye() {
                calls.add("bye");
            }
        });
        // myPid()+1 makes the receiver treat these calls as coming from another process, so they
        // are delivered.
        Greeter other = sender(Process.myPid() + 1).asInterface();
        other.hello("ann", 2);
        other.bye();
        // its own process's broadcasts are not delivered back
        sender(Process.myPid()).asInterface().bye();
        // Broadcasts arrive on the main looper, so it must be idled before calls holds anything.
        // The own-process bye above is expected to be dropped, which leaves two entries.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("hello ann 2", "bye"), calls);

        receiver.unregister(context);
        // A second unregister must not throw.
        receiver.unregister(context);
        // Sent after unregistering, so the size stays at 2.
        other.bye();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, calls.size());
    }

    @Test
    public void okTypeParsesOrFallsBack() {
        // "12" parses to 12. In the next line "12a" fails and gives the fallback 7.
        assertEquals(12, OkType.Int("12", 7));
        assertEquals(7, OkType.Int("12a", 7));
        // The boolean overload gives 0 on a failed parse, and a null input to Long gives 0L.
        assertEquals(0, OkType.Int("12a", false));
        assertEquals(0L, OkType.Long(null, false));
        assertEquals(5, OkType.toType("5", Integer.class));
        // toType returns an Integer when the text parses and otherwise returns the original
        // string, so "12a" comes back as "12a".
        assertEquals("12a", OkType.toType("12a", Integer.class));
        // Double reads key "p" from the map and parses "3.5".
        assertEquals(3.5, OkType.Double(java.util.Collections.singletonMap("p", "3.5"), "p", 0.0), 0);
    }
}
