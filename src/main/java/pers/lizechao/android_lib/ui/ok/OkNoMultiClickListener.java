/*
 * Drops repeat clicks: each view id keeps the time of its last accepted click, and onNoMultiClick
 * runs only when more than 2000 ms have passed since then.
 */
package pers.lizechao.android_lib.ui.ok;

import android.util.SparseArray;
import android.view.View;

public abstract class OkNoMultiClickListener implements View.OnClickListener{

    private SparseArray<Long> lastClickViewArray;
    private static final int MIN_CLICK_DELAY_TIME = 2000;

    public OkNoMultiClickListener(){
        lastClickViewArray = new SparseArray<>();
    }

    public abstract void onNoMultiClick(View view);

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        long lastClickTime = lastClickViewArray.get(v.getId(),-1L);

        // Rejected clicks don't update the time, so for clicks at t, t+1500 and t+2001 ms only the
        // first and last pass.
        if((curClickTime-lastClickTime)>MIN_CLICK_DELAY_TIME){
            lastClickViewArray.put(v.getId(),curClickTime);
            onNoMultiClick(v);
        }

    }
}
