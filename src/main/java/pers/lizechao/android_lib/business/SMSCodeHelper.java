/*
 * Runs a verification-code countdown keyed by a string: start stores an end time in a static map,
 * and tick reports the remaining whole seconds, reposting itself on the main thread until the end
 * passes, then calls enable and drops the key. Because the map outlives each helper, init on a new
 * helper with the same key resumes the countdown, or calls enable at once if none is running.
 */
package pers.lizechao.android_lib.business;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 验证码倒计时。结束时刻按 key 记在进程里，同一 key 的页面重新打开后接着倒数。
 */
public class SMSCodeHelper {
    private static final Map<String, Long> endTimes = new HashMap<>();

    private final String key;
    private final long durationMillis;
    private final CodeStatusCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    public SMSCodeHelper(String key, long amount, TimeUnit unit, CodeStatusCallBack callBack) {
        this.key = key;
        this.durationMillis = unit.toMillis(amount);
        this.callBack = callBack;
    }

    /** 恢复该 key 未结束的倒计时，页面销毁时停止刷新。 */
    public void init(LifecycleOwner host) {
        host.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Only the pending tick is removed; the end time stays in the map so a later page
                // can resume.
                handler.removeCallbacks(tick);
            }
        });
        tick();
    }

    public void start() {
        endTimes.put(key, SystemClock.elapsedRealtime() + durationMillis);
        tick();
    }

    private void tick() {
        handler.removeCallbacks(tick);
        Long end = endTimes.get(key);
        long left = end == null ? 0 : end - SystemClock.elapsedRealtime();
        if (left <= 0) {
            endTimes.remove(key);
            callBack.enable();
            return;
        }
        // Rounds up: 1500 ms left shows 2 seconds, and the next tick comes after (1500 - 1) % 1000
        // + 1 = 500 ms, just when the shown value drops to 1.
        callBack.disEnable((int) ((left + 999) / 1000));
        handler.postDelayed(tick, (left - 1) % 1000 + 1);
    }

    public interface CodeStatusCallBack {
        void enable();

        void disEnable(int seconds);
    }
}
