/*
 * Fragment that shows the app's version name, from DeviceUtil, in txtAppVersion and applies
 * setMaxTop to its title bar. It makes no requests and keeps no state of its own.
 */
package com.dranelio.xgq_integral.view.user;

import android.view.View;

import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.databinding.UserMainBinding;

import pers.lizechao.android_lib.ui.common.BaseFragment;
import pers.lizechao.android_lib.utils.DeviceUtil;

public class user_main extends BaseFragment<UserMainBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.user_main;
    }

    @Override
    protected void initExtraView(View rootView) {
        super.initExtraView(rootView);
        initTitleBar();

        init();
    }

    private void init(){
        viewBind.txtAppVersion.setText(DeviceUtil.getVersionName(getActivity()));
    }

    private void initTitleBar() {
        viewBind.titleBarView.setMaxTop();
    }
}
