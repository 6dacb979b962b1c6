/*
 * Switches an activity's status bar between three styles through window flags and the decor view's
 * system UI flags. Every call first clears the translucent-status and fullscreen flags, so each
 * state starts from the same base. This is how switching from TransparencyAll back to Normal
 * removes fullscreen.
 */
package pers.lizechao.android_lib.ui.manager;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import pers.lizechao.android_lib.R;

/**
 * 状态栏样式：Normal 为普通有色状态栏，Transparency 内容延伸到透明状态栏下，TransparencyAll 全屏。
 */
public class StatusBarManager {
    public enum BarState {
        Normal, Transparency, TransparencyAll
    }

    private final Activity activity;

    public StatusBarManager(Activity activity) {
        this.activity = activity;
    }

    public void setWindowState(BarState barState) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        switch (barState) {
            case Normal:
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                window.setStatusBarColor(ContextCompat.getColor(activity, R.color.starBarColor));
                break;
            case Transparency:
                // LAYOUT_FULLSCREEN lets content draw under the status bar. LAYOUT_STABLE keeps
                // the reported insets constant as the bars show or hide.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
                break;
            case TransparencyAll:
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
                break;
        }
    }
}
