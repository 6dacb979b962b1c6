package com.dranelio.xgq_integral.view.base;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zentarel.base.common.ComCompleteWaitViewObserver;
import com.zentarel.base.storage.OkAppData;
import com.zentarel.base.widget.webview.MHWebView;
import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.databinding.UserRegBinding;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import pers.lizechao.android_lib.business.SMSCodeHelper;
import pers.lizechao.android_lib.ui.common.BaseActivity;
import pers.lizechao.android_lib.ui.manager.KeyBoardManager;
import pers.lizechao.android_lib.ui.manager.StatusBarManager;
import pers.lizechao.android_lib.utils.DialogUtil;

/**
 * 注册：手机号、短信验证码、密码和推荐人，勾选条款后提交；倒计时与找回密码共用 "UserRegActivity"。
 */
public class user_reg extends BaseActivity<UserRegBinding> {

    SMSCodeHelper smsCodeHelper;

    @Override
    protected void initExtraView() {
        super.initExtraView();

        // The key "UserRegActivity" is what shares the countdown with find-password; changing it
        // splits them. 60 s is the wait before resending.
        smsCodeHelper = new SMSCodeHelper("UserRegActivity", 60, TimeUnit.SECONDS, new SMSCodeHelper.CodeStatusCallBack() {
            @Override
            public void enable() {
                viewBind.sendCode.setEnabled(true);
                viewBind.sendCode.setText("发送验证码");
            }

            @Override
            public void disEnable(int seconds) {
                viewBind.sendCode.setEnabled(false);
                // Locale.CHINESE fixes the digit format, e.g. 42 seconds left shows 重新发送(42).
                viewBind.sendCode.setText(String.format(Locale.CHINESE, "重新发送(%d)", seconds));
            }
        });
        smsCodeHelper.init(this);

        viewBind.sendCode.setOnClickListener(view -> {
            String phone = viewBind.phone.getText().toString();
            // Only emptiness is checked; the phone format is left to the server.
            if (TextUtils.isEmpty(phone)) {
                DialogUtil.ShowToast("手机号不能为空");
                return;
            }
            NetHelper.getApi().send_phone(phone).subscribe(new ComCompleteWaitViewObserver(activity) {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    super.onSubscribe(d);
                    addDisposable(d);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    DialogUtil.ShowToast("发送验证码成功");
                    // The countdown starts only after the server confirms the send, so a failed
                    // send leaves the button enabled.
                    smsCodeHelper.start();
                }
            });
        });

        initCheckTiaoKuan();

        viewBind.titleBarView.setTitleData(true, OkAppData.getAppCfg().getApp_title());
        viewBind.login.setOnClickListener(v -> reg());
    }

    /**
     * Ties the submit button to the agreement box and makes both titles in the agreement text open
     * their pages.
     */
    private void initCheckTiaoKuan() {
        // 勾选同意条款后才能提交
        viewBind.checkTongyi.setOnCheckedChangeListener((compoundButton, isChecked) -> viewBind.login.setEnabled(isChecked));

        // Span offsets depend on this exact text: 《软件服务条款》 is chars 5 to 12 (end 13), 《用户隐私协议》
        // chars 14 to 21 (end 22); editing the text means recounting.
        SpannableString spannableString = new SpannableString("阅读并同意《软件服务条款》和《用户隐私协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MHWebView.showWebView(getActivity(), "服务条款说明", NetHelper.getH5Url("/pages/public/protocol/member"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Links keep the primary color set by the span below but lose the underline.
                ds.setUnderlineText(false);
            }
        }, 5, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 5, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MHWebView.showWebView(getActivity(), "用户隐私协议", NetHelper.getH5Url("/pages/public/protocol/privacy"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 14, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 14, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight hides the background flash when a link is tapped.
        viewBind.txtUserTiaokuan.setHighlightColor(getResources().getColor(android.R.color.transparent));
        viewBind.txtUserTiaokuan.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        viewBind.txtUserTiaokuan.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void reg() {
        // The keyboard is hidden first, even when a check then fails.
        KeyBoardManager.hideSoftInput(viewBind.phone, this);
        String phone = viewBind.phone.getText().toString();
        // Checks stop at the first empty field, in the order phone, code, password.
        if (TextUtils.isEmpty(phone)) {
            DialogUtil.ShowToast("手机号不能为空！");
            return;
        }
        String code = viewBind.code.getText().toString();
        if (TextUtils.isEmpty(code)) {
            DialogUtil.ShowToast("验证码不能为空！");
            return;
        }
        String password = viewBind.password.getText().toString();
        if (TextUtils.isEmpty(password)) {
            DialogUtil.ShowToast("密码不能为空！");
            return;
        }
        // 推荐人可不填
        NetHelper.getApi()
                .user_reg(phone, code, password, viewBind.parent.getText().toString())
                .subscribe(new ComCompleteWaitViewObserver(activity) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        DialogUtil.ShowToast("注册成功，请登录！");
                        // Closes only on success; on an error the activity stays open with the
                        // entered data.
                        finish();
                    }
                });
    }

    @Override
    protected StatusBarManager.BarState getBarState() {
        return StatusBarManager.BarState.Normal;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_reg;
    }
}
