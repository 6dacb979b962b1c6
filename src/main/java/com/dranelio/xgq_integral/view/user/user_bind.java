/*
 * Links the signed-in account to a phone number or to a merchant found by QR code. sendCode opens
 * a scanner tagged "user_bind_qrcode", and the Bus observer on that key reads the "data" parameter
 * of the scanned URI. It then fetches the MerchantBase, stores it in the binding and switches from
 * the scan box to the details box. btnSave binds using that merchant's user uuid. A completed
 * phone bind, a completed save, or btnSkip each start main and close this screen.
 */
package com.dranelio.xgq_integral.view.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import com.zentarel.base.common.ComCompleteWaitViewObserver;
import com.zentarel.base.common.ComSingleWaitViewObserver;
import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.databinding.UserBindBinding;
import com.dranelio.xgq_integral.model.MerchantBase;
import com.dranelio.xgq_integral.view.base.app_qrcode;
import com.dranelio.xgq_integral.view.base.main;

import pers.lizechao.android_lib.support.protocol.bus.Bus;
import pers.lizechao.android_lib.ui.common.BaseActivity;
import pers.lizechao.android_lib.ui.manager.StatusBarManager;
import pers.lizechao.android_lib.utils.DialogUtil;
import pers.lizechao.android_lib.utils.UriUtils;

public class user_bind extends BaseActivity<UserBindBinding> {

    private MerchantBase merchantBase;

    @Override
    protected void initExtraView() {
        super.initExtraView();
        viewBind.btnNext.setOnClickListener(v->{
            // Goes to main only in onComplete.
            NetHelper.getApi().user_bind_phone(viewBind.phone.getText().toString()).subscribe(new ComCompleteWaitViewObserver(activity){
                @Override
                public void onComplete() {
                    super.onComplete();
                    startActivity(new Intent(getActivity(), main.class));
                    finish();
                }
            });
        });

        // Returns from the merchant details to the scan box so another code can be scanned.
        viewBind.btnUp.setOnClickListener(v->{
            viewBind.boxSoAgent.setVisibility(View.VISIBLE);
            viewBind.boxAgentInfo.setVisibility(View.GONE);
        });

        viewBind.btnSkip.setOnClickListener(v->{
            startActivity(new Intent(getActivity(), main.class));
            finish();
        });

        viewBind.sendCode.setOnClickListener(v->{
            // The same key is observed on the Bus below, where the scan text is handled.
            app_qrcode.show_view(activity,"user_bind_qrcode");
        });

        viewBind.btnSave.setOnClickListener(v->{
            // Reads the merchant stored in the binding by the scan lookup below.
            NetHelper.getApi().user_bind(viewBind.getMerchant().getUserUuid()).subscribe(new ComCompleteWaitViewObserver(activity){
                @Override
                public void onComplete() {
                    super.onComplete();
                    startActivity(new Intent(getActivity(), main.class));
                    finish();
                }
            });
        });

        // Observing with this activity as the lifecycle owner ties the subscription to the
        // screen's lifecycle.
        Bus.getInstance().with("user_bind_qrcode", String.class).observe(this,new Observer<String>() {
            @Override
            public void onChanged(String s) {
                 // The scanned text must be a URI whose "data" query parameter holds the merchant
                 // uuid; text that is not a URI is refused with a toast.
                 Uri uri = UriUtils.parseUriOrNull(s);
                 if (uri == null) {
                     DialogUtil.ShowToast("无效的二维码");
                     return;
                 }
                 // A URI without a data parameter passes null as the uuid.
                 NetHelper.getApi().merchant_base_uuid(uri.getQueryParameter("data")).subscribe(new ComSingleWaitViewObserver<MerchantBase>(activity){
                     @Override
                     public void onSuccess(MerchantBase merchantBase) {
                         super.onSuccess(merchantBase);
                         // Storing the merchant in the binding is what btnSave later reads; the
                         // box swap then shows its details.
                         viewBind.setMerchant(merchantBase);
                         viewBind.boxSoAgent.setVisibility(View.GONE);
                         viewBind.boxAgentInfo.setVisibility(View.VISIBLE);
                     }
                 });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_bind;
    }

    @Override
    protected StatusBarManager.BarState getBarState() {
        return StatusBarManager.BarState.Normal;
    }
}
