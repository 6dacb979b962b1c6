/*
 * Robolectric tests of the UI support layer. They cover the LiveData event Bus, PermissionHelper's
 * request and answer flow, and the order of BaseActivity hooks as the login screen runs them. They
 * also cover the SMS countdown shared by key, PageStateView with the app's factory, toasts posted
 * from a worker thread, and WaitViewManager keeping overlapping wait dialogs apart. Most steps
 * idle the main looper so that posted work runs before the assertions.
 */
package pers.lizechao.android_lib.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import com.dranelio.xgq_integral.databinding.LoginBinding;
import com.dranelio.xgq_integral.view.base.login;
import com.dranelio.xgq_integral.view.widget.StateViewFactory;
import com.zentarel.base.model.AppConfig;
import com.zentarel.base.storage.OkAppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.business.SMSCodeHelper;
import pers.lizechao.android_lib.storage.db.Storage;
import pers.lizechao.android_lib.support.aop.manager.PermissionHelper;
import pers.lizechao.android_lib.support.protocol.bus.Bus;
import pers.lizechao.android_lib.ui.layout.DefaultStateViewFactory;
import pers.lizechao.android_lib.ui.manager.WaitViewManager;
import pers.lizechao.android_lib.ui.ok.OkProgressDialog;
import pers.lizechao.android_lib.ui.widget.PageStateView;
import pers.lizechao.android_lib.utils.DialogUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UiBaseTest {

    /**
     * LifecycleOwner pinned to a chosen state, which tests move by hand through registry. LiveData
     * treats an owner below STARTED as inactive, so CREATED holds delivery back.
     */
    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner(Lifecycle.State state) {
            registry.setCurrentState(state);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void busDeliversOnlyValuesSetAfterObserving() {
        MutableLiveData<String> channel = Bus.getInstance().with("ui_test", String.class);
        List<String> before = new ArrayList<>();
        List<String> after = new ArrayList<>();
        List<String> background = new ArrayList<>();
        // Active at once, so it gets "one".
        channel.observe(new Owner(Lifecycle.State.RESUMED), before::add);
        Owner stopped = new Owner(Lifecycle.State.CREATED);
        // CREATED is inactive, so values wait until this owner is resumed.
        channel.observe(stopped, background::add);

        channel.setValue("one");
        // A plain MutableLiveData would replay the latest value to a new active observer. The test
        // expects after to stay empty, so Bus channels must not replay.
        channel.observe(new Owner(Lifecycle.State.RESUMED), after::add);
        assertEquals(Arrays.asList("one"), before);
        assertTrue(after.isEmpty());

        // a screen in the background gets the value when it comes back
        assertTrue(background.isEmpty());
        // Becoming active delivers the value that was set while stopped.
        stopped.registry.setCurrentState(Lifecycle.State.RESUMED);
        assertEquals(Arrays.asList("one"), background);

        channel.setValue("two");
        assertEquals(Arrays.asList("two"), after);
        // The same key and type give back the same channel instance.
        assertTrue(Bus.getInstance().with("ui_test", String.class) == channel);
    }

    @Test
    public void busRemoveObserverStopsDelivery() {
        MutableLiveData<String> channel = Bus.getInstance().with("ui_test_remove", String.class);
        List<String> got = new ArrayList<>();
        androidx.lifecycle.Observer<String> observer = got::add;
        channel.observe(new Owner(Lifecycle.State.RESUMED), observer);
        // Removed before any value, so setValue reaches no one and the channel is left with no
        // observers.
        channel.removeObserver(observer);
        channel.setValue("x");
        assertTrue(got.isEmpty());
        assertTrue(!channel.hasObservers());
    }

    /**
     * Counts succeed calls and keeps the last denied array. denied stays null if fail is never
     * called.
     */
    private static class Result implements PermissionHelper.CallBack {
        int succeed;
        String[] denied;

        @Override
        public void succeed() {
            succeed++;
        }

        @Override
        public void fail(String[] permissions) {
            denied = permissions;
        }
    }

    @Test
    public void permissionGrantedSucceedsAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With CAMERA already granted, the helper is expected to call succeed synchronously, with
        // no system request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Result result = new Result();
        PermissionHelper.getInstance().request(activity, 1, new String[]{Manifest.permission.CAMERA}, result);
        assertEquals(1, result.succeed);
    }

    /** login as the program starts it, recording the order of the BaseActivity hooks. */
    public static class TracedLogin extends login {
        final List<String> calls = new ArrayList<>();

        @Override
        public void initIntentParams() {
            calls.add("initIntentParams, bound=" + (viewBind != null));
            super.initIntentParams();
        }

        @Override
        protected void initExtraView() {
            calls.add("initExtraView");
            super.initExtraView();
        }

        LoginBinding binding() {
            return viewBind;
        }
    }

    @Test
    public void baseActivityBindsThenRunsHooksInOrder() {
        // Stored before setup so that login's hooks read this title and phone while the screen is
        // built.
        OkAppData.setAppCfg(new AppConfig().setApp_title("壹号").setLogin_xieyi(false));
        Storage.getStaticInstance().store("13800000000", "user_phone");
        ActivityController<TracedLogin> controller = Robolectric.buildActivity(TracedLogin.class).setup();
        TracedLogin activity = controller.get();

        // The binding must exist before initIntentParams, and initIntentParams must run before
        // initExtraView.
        assertEquals(Arrays.asList("initIntentParams, bound=true", "initExtraView"), activity.calls);
        assertTrue(activity.getActivity() == activity);
        assertEquals("13800000000", activity.binding().phone.getText().toString());
        assertEquals("壹号", activity.binding().titleBarView.getTitleData().getTitle());
        assertEquals(activity.getColor(R.color.starBarColor), activity.getWindow().getStatusBarColor());

        // the permission answer reaches PermissionHelper through the activity
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE};
        Result result = new Result();
        // CAMERA was granted above, so only the other two permissions are expected in the system
        // request.
        PermissionHelper.getInstance().request(activity, 7, asked, result);
        String[] requested = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE}, requested);
        // Location granted and storage denied gives fail with just the denied permission, and
        // succeed is never called.
        activity.onRequestPermissionsResult(7, requested, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, result.denied);
        assertEquals(0, result.succeed);

        // an interrupted request (empty answer) fails, and an answer is used only once
        Result interrupted = new Result();
        PermissionHelper.getInstance().request(activity, 8, asked, interrupted);
        // Empty arrays are what an interrupted request delivers. The helper must call fail with an
        // empty array.
        activity.onRequestPermissionsResult(8, new String[0], new int[0]);
        // A second answer for request 8 is ignored, so succeed stays 0.
        activity.onRequestPermissionsResult(8, requested, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(0, interrupted.succeed);
        assertEquals(0, interrupted.denied.length);

        Disposable disposable = Disposables.empty();
        activity.addDisposable(disposable);
        // Destroying the activity must dispose every Disposable that was added to it.
        controller.pause().stop().destroy();
        assertTrue(disposable.isDisposed());
    }

    /**
     * Records 0 for enable and the remaining seconds for disEnable. A final 0 therefore cannot
     * tell enable apart from disEnable(0).
     */
    private static class Code implements SMSCodeHelper.CodeStatusCallBack {
        final List<Integer> states = new ArrayList<>();

        @Override
        public void enable() {
            states.add(0);
        }

        @Override
        public void disEnable(int seconds) {
            states.add(seconds);
        }
    }

    @Test
    public void smsCodeCountsDownAndIsKeptUnderItsKey() {
        Code first = new Code();
        SMSCodeHelper helper = new SMSCodeHelper("ui_test_key", 3, TimeUnit.SECONDS, first);
        helper.init(new Owner(Lifecycle.State.RESUMED));
        helper.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Trace: init with nothing running gives enable (0), start gives 3 at once, and the tick
        // at 1 s gives 2. Nothing more happens by 1.5 s.
        assertEquals(Arrays.asList(0, 3, 2), first.states);

        // another screen with the same key continues the running countdown
        Code second = new Code();
        Owner owner = new Owner(Lifecycle.State.RESUMED);
        // Same key, so this helper joins the running countdown. It gets the current 2 on init, and
        // both helpers then see the ticks at 2 s and 3 s.
        new SMSCodeHelper("ui_test_key", 3, TimeUnit.SECONDS, second).init(owner);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList(0, 3, 2, 1, 0), first.states);
        assertEquals(Arrays.asList(2, 1, 0), second.states);

        // after the end a new screen starts enabled
        Code third = new Code();
        new SMSCodeHelper("ui_test_key", 3, TimeUnit.SECONDS, third).init(owner);
        // The countdown is over, so init only enables.
        assertEquals(Arrays.asList(0), third.states);
    }

    @Test
    public void pageStateViewShowsFactoryViewsAndRetries() {
        // The default factory is static, so the finally block restores the library default to keep
        // it from leaking into other tests.
        PageStateView.setDefaultFactory(new StateViewFactory());
        try {
            PageStateView view = new PageStateView(RuntimeEnvironment.getApplication());
            int[] refreshed = {0};
            view.setRefreshNotify(() -> refreshed[0]++);

            view.setState(PageStateView.State.Loading);
            assertEquals(View.VISIBLE, view.getVisibility());
            // the app's loading layout (a lone ProgressBar), not the library default
            View loading = visibleChild(view);
            // The app's loading view holds exactly one child, a ProgressBar.
            assertTrue(((ViewGroup) loading).getChildAt(0) instanceof ProgressBar);
            assertEquals(1, ((ViewGroup) loading).getChildCount());

            view.setState(PageStateView.State.Error);
            View error = visibleChild(view);
            assertEquals(view.getContext().getString(R.string.state_view_error), ((TextView) error).getText().toString());
            // A click on the error view calls the refresh notifier exactly once.
            error.performClick();
            assertEquals(1, refreshed[0]);

            view.setState(PageStateView.State.Normal);
            // Normal hides the whole view.
            assertEquals(View.GONE, view.getVisibility());

            view.setState(PageStateView.State.Loading);
            // Returning to Loading reuses the same view instance and does not inflate a new one.
            assertTrue(visibleChild(view) == loading);
        } finally {
            PageStateView.setDefaultFactory(new DefaultStateViewFactory());
        }
    }

    @Test
    public void toastFromBackgroundThreadShowsOnMain() throws InterruptedException {
        Thread worker = new Thread(() -> DialogUtil.ShowToast("后台提示"));
        worker.start();
        worker.join();
        // The toast is posted to the main looper, so it only appears after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("后台提示", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void waitDialogsOfOverlappingRequestsCloseOnlyTheirOwn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaitViewManager waits = WaitViewManager.getInstance();
        PublishSubject<String> first = PublishSubject.create(), second = PublishSubject.create();
        TestObserver<String> firstResult = new TestObserver<>(), secondResult = new TestObserver<>();
        // Each wrapped subscriber opens its own wait dialog on the same manager.
        first.subscribe(WaitViewManager.wrapperSubscriber(activity, "一", firstResult));
        second.subscribe(WaitViewManager.wrapperSubscriber(activity, "二", secondResult));
        shadowOf(Looper.getMainLooper()).idle();
        first.onNext("a");
        first.onComplete();
        shadowOf(Looper.getMainLooper()).idle();
        firstResult.assertValues("a").assertComplete();
        // The first request is done but the second is pending, so the dialog must stay shown.
        assertTrue(waits.isShow());
        second.onNext("b");
        second.onComplete();
        shadowOf(Looper.getMainLooper()).idle();
        secondResult.assertValues("b").assertComplete();
        // The dialog hides only once both requests have completed.
        assertFalse(waits.isShow());

        // an auto dialog's delayed close leaves the dialog that replaced it
        waits.autoDialog(activity, "自动", () -> {
        });
        shadowOf(Looper.getMainLooper()).idle();
        waits.showDialog(activity, "三", null);
        // The auto dialog's delayed close fires here, and it must not close the "三" dialog that
        // replaced it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(waits.isShow());
        waits.dismissDialog();

        // a message set before show is the one shown
        OkProgressDialog dialog = new OkProgressDialog(activity).setMessage("稍候");
        dialog.show();
        assertEquals("稍候", ((TextView) dialog.findViewById(R.id.loading_text)).getText().toString());
        dialog.dismiss();
    }

    /**
     * Returns the only visible child, or null if none is visible. The assertion fails if two
     * children are visible at once.
     */
    private static View visibleChild(PageStateView view) {
        View found = null;
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertTrue(found == null);
                found = view.getChildAt(i);
            }
        }
        return found;
    }
}
