/*
 * Password-recovery screen. The user enters a phone number, requests an SMS code, then submits the
 * code and a new password through get_password. SMSCodeHelper runs the send button's 60-second
 * countdown, which starts only after the send request completes. The submit button's enabled state
 * follows the terms checkbox, and the terms text has two tappable spans that open the service and
 * privacy pages. A static flag stops show_view from starting a second copy while one is alive.
 */
package com.dranelio.xgq_integral.view.base;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.zentarel.base.common.ComCompleteWaitViewObserver;
import com.zentarel.base.storage.OkAppData;
import com.zentarel.base.widget.webview.MHWebView;
import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.databinding.GetPasswordBinding;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import pers.lizechao.android_lib.business.SMSCodeHelper;
import pers.lizechao.android_lib.storage.db.Storage;
import pers.lizechao.android_lib.ui.common.BaseActivity;
import pers.lizechao.android_lib.ui.manager.KeyBoardManager;
import pers.lizechao.android_lib.ui.manager.StatusBarManager;
import pers.lizechao.android_lib.utils.DialogUtil;

public class get_password extends BaseActivity<GetPasswordBinding> {

    @Override
    protected void initExtraView() {
        super.initExtraView();

        // The helper is keyed by UserRegActivity and counts 60 seconds. disEnable disables the
        // button and shows, for example, 重新发送(42); enable restores the send label.
        smsCodeHelper = new SMSCodeHelper("UserRegActivity", 60, TimeUnit.SECONDS, new SMSCodeHelper.CodeStatusCallBack() {
            @Override
            public void enable() {
                viewBind.sendCode.setEnabled(true);
                viewBind.sendCode.setText("发送验证码");
            }

            @Override
            public void disEnable(int seconds) {
                viewBind.sendCode.setEnabled(false);
                viewBind.sendCode.setText(String.format(Locale.CHINESE, "重新发送(%d)", seconds));
            }
        });

        // init binds the helper to this activity. start is called only from the send-code success
        // path below.
        smsCodeHelper.init(this);

        viewBind.sendCode.setOnClickListener(view -> {
            String phone = viewBind.phone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                DialogUtil.ShowToast("手机号不能为空");
                return;
            }
            // The subscription is handed to addDisposable. Because the countdown starts only on
            // completion, a failed send leaves the button enabled.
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
                    smsCodeHelper.start();
                }
            });
        });

        initCheckTiaoKuan();

        viewBind.titleBarView.setTitleData(true, OkAppData.getAppCfg().getApp_title());
        // Prefills the phone field from the stored user_phone value, or with empty text when
        // nothing was saved.
        String user_phone = Storage.getStaticInstance().load(String.class, "user_phone", "");
        viewBind.phone.setText(user_phone);
        viewBind.login.setOnClickListener(v -> {
            login();
        });

        viewBind.btnReg.setOnClickListener(v -> {
        });
    }

    SMSCodeHelper smsCodeHelper;

    private void initCheckTiaoKuan() {

        // The submit button's enabled state follows the checkbox on every change.
        viewBind.checkTongyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                viewBind.login.setEnabled(isChecked);
            }
        });

        // The span offsets index this 22-character string: 5 to 13 covers 《软件服务条款》 and 14 to 22
        // covers 《用户隐私协议》. Any change to the wording means these offsets must be recomputed.
        SpannableString spannableString = new SpannableString("阅读并同意《软件服务条款》和《用户隐私协议》");

        // Each link opens its H5 protocol page in MHWebView with a fixed title.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MHWebView.showWebView(get_password.this.getActivity(), "服务条款说明", NetHelper.getH5Url("/pages/public/protocol/member"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);    //不显示下划线
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MHWebView.showWebView(get_password.this.getActivity(), "用户隐私协议", NetHelper.getH5Url("/pages/public/protocol/privacy"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);    //不显示下划线
            }
        };

        spannableString.setSpan(clickableSpan1, 5, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each link range also gets the primary colour, which sets it apart from the rest of the
        // sentence.
        ForegroundColorSpan colorSpan_v = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        spannableString.setSpan(colorSpan_v, 5, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(clickableSpan2, 14, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan_v2 = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        spannableString.setSpan(colorSpan_v2, 14, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 应用TextView
        //点击选中文字后，选中背景颜色设为透明，使其不显示。
        viewBind.txtUserTiaokuan.setHighlightColor(getResources().getColor(android.R.color.transparent));
        viewBind.txtUserTiaokuan.setText(spannableString);
        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the text only
        // displays.
        viewBind.txtUserTiaokuan.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Hides the keyboard, then checks phone, code and password in that order. It stops at the
     * first empty field and shows that field's toast; it checks nothing except emptiness.
     */
    private void login() {
        KeyBoardManager.hideSoftInput(viewBind.phone, this);
        String phone = viewBind.phone.getText().toString();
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

        getPassword(phone, code, password);
    }

    /**
     * On completion the user is told to log in and the screen closes; failures are left to
     * ComCompleteWaitViewObserver.
     */
    private void getPassword(String phone, String code, String password) {
        NetHelper.getApi()
                .get_password(phone, code, password)
                .subscribe(new ComCompleteWaitViewObserver(activity) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        DialogUtil.ShowToast("找回成功，请登录！");
                        finish();
                    }
                });
    }

    /**
     * Set by show_view and cleared in onDestroy, so while one instance exists, further show_view
     * calls return without starting another. show_view is synchronized, so two callers cannot both
     * read false.
     */
    private static boolean _show = false;

    synchronized public static void show_view(Context context) {
        if (_show) return;
        _show = true;
        context.startActivity(new Intent(context, get_password.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        _show = false;
    }

    @Override
    protected StatusBarManager.BarState getBarState() {
        return StatusBarManager.BarState.Normal;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.get_password;
    }
}
