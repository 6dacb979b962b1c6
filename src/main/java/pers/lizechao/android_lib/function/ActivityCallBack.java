/*
 * Receives an Activity's creation and destruction, plus activity results and new intents, as
 * separate calls.
 */
package pers.lizechao.android_lib.function;

import android.app.Activity;
import android.content.Intent;

public interface ActivityCallBack {
    void onCreate(Activity activity);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onNewIntent(Intent intent);
    void onDestroy(Activity activity);
}
