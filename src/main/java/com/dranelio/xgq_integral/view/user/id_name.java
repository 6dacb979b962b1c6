/*
 * Sends the text in the idName field through the user_idname request and closes the screen when
 * that request completes. The back key is consumed, so completing the request is the only way this
 * screen calls finish. show_view uses a static flag to skip launching while one is open; onDestroy
 * clears the flag.
 */
package com.dranelio.xgq_integral.view.user;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.zentarel.base.common.ComCompleteWaitViewObserver;
import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.databinding.IdNameBinding;

import pers.lizechao.android_lib.ui.common.BaseActivity;
import pers.lizechao.android_lib.ui.manager.StatusBarManager;

public class id_name extends BaseActivity<IdNameBinding> {

    @Override
    protected void initExtraView() {
        super.initExtraView();

        viewBind.btnNext.setOnClickListener(v->{
            // finish is reached only through onComplete, after the base observer's own handling
            // has run.
            NetHelper.getApi().user_idname(viewBind.idName.getText().toString()).subscribe(new ComCompleteWaitViewObserver(activity){
                @Override
                public void onComplete() {
                    super.onComplete();
                    finish();
                }
            });
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the user cannot leave before the request
        // completes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.id_name;
    }

    @Override
    protected StatusBarManager.BarState getBarState() {
        return StatusBarManager.BarState.Normal;
    }

    /**
     * Shared by every instance; only onDestroy resets it, so later show_view calls are ignored
     * until then.
     */
    private static boolean _show = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        _show = false;
    }

    public static void show_view(Context context){
            if (_show) {
                return;
            }
            _show = true;

            Intent intent = new Intent(context, id_name.class);
            context.startActivity(intent);
    }
}
