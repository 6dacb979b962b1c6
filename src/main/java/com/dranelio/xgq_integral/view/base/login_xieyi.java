/*
 * Non-cancelable dialog that asks the user to accept the service agreement and privacy policy,
 * with the app title from the config in its text. Its two links open bundled HTML pages through
 * base_web. Exit ends the process. Continue clears the config's login_xieyi flag, saves the config
 * and posts open on the bus channel of the same name, which the start screen waits for before it
 * proceeds.
 */
package com.dranelio.xgq_integral.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zentarel.base.model.AppConfig;
import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.config.AppData;
import com.dranelio.xgq_integral.databinding.LoginXieyiBinding;

import pers.lizechao.android_lib.support.protocol.bus.Bus;

public class login_xieyi extends DialogFragment {
    private LoginXieyiBinding viewBind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The feature must be requested before the dialog gets its content view, which it does
        // as soon as this view is created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        viewBind = DataBindingUtil.inflate(inflater, R.layout.login_xieyi, container, false);

        NetHelper.getAPiBaseUrl();
        NetHelper.getAPiBaseUrl();

        viewBind.txtInfo.setText("感谢您的信任，我们依据最新法律规定和监管政策更新了“" + AppData.getAppCfg().getApp_title() + "APP”的《服务协议》与《隐私政策》，请您仔细阅读，并确认充分理解前述的两个协议内容。");
        viewBind.txtXieyiUser.setOnClickListener((v) -> {
            String asset_url = "file:///android_asset/html/user.html";
            base_web.showWebView(getContext(), "服务协议", asset_url);

        });
        viewBind.txtXieyiYinsi.setOnClickListener((v) -> {
            String asset_url = "file:///android_asset/html/privacy.html";
            base_web.showWebView(getContext(), "隐私协议", asset_url);

        });
        // System.exit(0) ends the whole process, not just the dialog.
        viewBind.btnExit.setOnClickListener((v) -> System.exit(0));
        viewBind.btnJixu.setOnClickListener((v) -> {
            AppConfig appConfig = AppData.getAppCfg();
            // Clearing and saving the flag stops both start and login from showing this dialog
            // again.
            appConfig.setLogin_xieyi(false);
            AppData.setAppCfg(appConfig);
            getActivity().runOnUiThread(() -> {
                // Posted on the UI thread; start's observer runs its startup when it receives
                // open.
                Bus.getInstance().with("login_xieyi", String.class).setValue("open");
            });
            dismiss();
        });
        return viewBind.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stretches the dialog to full width, while its height follows the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    static public void show_message(FragmentManager fragmentManager) {
        Bundle args = new Bundle();
        login_xieyi dialog = new login_xieyi();
        dialog.setArguments(args);
        // With cancelable off, back and outside taps cannot close the dialog; only exit or
        // continue can.
        dialog.setCancelable(false);
        dialog.show(fragmentManager, "login_xieyi");
    }

}
