/*
 * Login screen: it prefills the phone number saved after the last successful login, checks the
 * agreement box, phone and password, and sends them through LoginManager. On success it saves the
 * phone, records the returned member info in AppData, opens the main activity and closes itself.
 * The agreement sentence under the checkbox holds two clickable spans that both open the
 * login_xieyi dialog. That dialog is also shown on entry while the config's login_xieyi flag is
 * set. A static flag shared by show_view and onDestroy stops a second login screen from being
 * launched while one exists.
 */
package com.dranelio.xgq_integral.view.base;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;

import com.zentarel.base.common.ComSingleWaitViewObserver;
import com.zentarel.base.storage.OkAppData;
import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.config.AppData;
import com.dranelio.xgq_integral.databinding.LoginBinding;
import com.dranelio.xgq_integral.helper.LoginManager;
import com.dranelio.xgq_integral.model.MemberInfo;

import pers.lizechao.android_lib.storage.db.Storage;
import pers.lizechao.android_lib.ui.common.BaseActivity;
import pers.lizechao.android_lib.ui.manager.KeyBoardManager;
import pers.lizechao.android_lib.ui.manager.StatusBarManager;
import pers.lizechao.android_lib.utils.DialogUtil;

public class login extends BaseActivity<LoginBinding> {
    /**
     * Set in show_view, under the class lock, before the launch, and cleared in onDestroy. It is
     * static, so it covers every caller in the process.
     */
    private static boolean _show;

    @Override
    protected void initExtraView() {
        super.initExtraView();
        // The checkbox is wired first, so the login button's enabled state follows it from the
        // first change.
        initCheckTiaoKuan();
        viewBind.titleBarView.setTitleData(true,OkAppData.getAppCfg().getApp_title());
        // Key user_phone is the one loginIn stores to after a successful login; with nothing
        // stored, the field gets the empty default.
        String phone = Storage.getStaticInstance().load(String.class, "user_phone", "");
        viewBind.phone.setText(phone);

        viewBind.login.setOnClickListener(view -> login());
        viewBind.btnReg.setOnClickListener(view -> startActivity(new Intent(activity, user_reg.class)));
        //修改密码
        viewBind.btnPwd.setOnClickListener(view -> startActivity(new Intent(activity, get_password.class)));
        // The agreement dialog is shown again while the config flag is still set; only its
        // continue button clears the flag.
        if (AppData.getAppCfg().isLogin_xieyi()) {
            login_xieyi.show_message(getSupportFragmentManager());
        }
    }

    /**
     * 用户条款同意
     */
    private void initCheckTiaoKuan() {
        // Only toggles the login button; login() checks the box again on its own.
        viewBind.checkTongyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewBind.login.setEnabled(isChecked);
            }
        });
        // Character indices: the service-terms title runs from 《 at 5 to 》 at 12, 和 is at 13, and
        // the privacy title runs from 14 to 21, for a length of 22.
        SpannableString mSpannableString = new SpannableString("阅读并同意《软件服务条款》和《用户隐私协议》");
        // Both spans open the same dialog, which links both documents.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                login_xieyi.show_message(getSupportFragmentManager());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //将下划线设置为false,不显示下划线
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                login_xieyi.show_message(getSupportFragmentManager());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //将下划线设置为false,不显示下划线
                ds.setUnderlineText(false);
            }
        };
        // 5~13位字体设置为可点击文字
        mSpannableString.setSpan(clickableSpan1, 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置高亮颜色
        mSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // End offsets are exclusive, so 14..22 covers 《用户隐私协议》 just as 5..13 covers 《软件服务条款》;
        // rewording the sentence means recounting both ranges.
        mSpannableString.setSpan(clickableSpan2, 14, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置高亮颜色
        mSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 14, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight hides the tint that LinkMovementMethod paints over a tapped
        // span.
        viewBind.txtUserTiaokuan.setHighlightColor(getResources().getColor(android.R.color.transparent));
        viewBind.txtUserTiaokuan.setText(mSpannableString);
        // Without this movement method the ClickableSpans receive no taps.
        viewBind.txtUserTiaokuan.setMovementMethod(LinkMovementMethod.getInstance());
    }



    /**
     * Checks run in order: agreement box, then phone, then password. Each failure shows a toast
     * and returns before any network call. Only empty text is rejected; input is not trimmed.
     */
    private void login() {
        if (!viewBind.checkTongyi.isChecked()) {
            DialogUtil.ShowToast("请勾选阅读并同意");
            return;
        }
        KeyBoardManager.hideSoftInput(viewBind.phone, this);
        String phone = viewBind.phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            DialogUtil.ShowToast("手机号不能为空！");
            return;
        }
        String password = viewBind.code.getText().toString();
        if (TextUtils.isEmpty(password)) {
            DialogUtil.ShowToast("密码不能为空！");
            return;
        }
        loginIn(phone, password);
    }


    private void loginIn(String phone, String password) {
        LoginManager.getInstance()
                .login(phone, password)
                .subscribe(new ComSingleWaitViewObserver<MemberInfo>(getActivity()) {
                    @Override
                    public void onSuccess(MemberInfo memberInfo) {
                        super.onSuccess(memberInfo);
                        // Stored only after success, so a failed attempt leaves the earlier phone
                        // for the next prefill.
                        Storage.getStaticInstance().store(phone, "user_phone");
                        AppData.getAppData().setMemberInfo(memberInfo).build();
                        startActivity(new Intent(getActivity(), main.class));
                        // finish() after starting main keeps back from returning to this screen.
                        finish();
                    }
                });
    }

    /**
     * While a login screen exists, further calls return without starting another.
     */
    public synchronized static void show_view(Context context) {
        if (_show) return;
        _show = true;
        Intent loginIntent = new Intent(context, login.class);
        context.startActivity(loginIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the guard so show_view can launch the screen again.
        _show = false;
    }

 
    @Override
    protected StatusBarManager.BarState getBarState() {
        return StatusBarManager.BarState.Normal;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login;
    }
}
