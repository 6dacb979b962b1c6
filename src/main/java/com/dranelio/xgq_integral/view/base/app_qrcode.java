package com.dranelio.xgq_integral.view.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.databinding.QrcodeBinding;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import pers.lizechao.android_lib.support.aop.manager.PermissionHelper;
import pers.lizechao.android_lib.support.protocol.bus.Bus;
import pers.lizechao.android_lib.ui.common.BaseActivity;
import pers.lizechao.android_lib.ui.manager.StatusBarManager;
import pers.lizechao.android_lib.utils.DialogUtil;

/**
 * 扫一扫：扫到的文字发到打开时给的 Bus key 上，然后关闭。
 */
public class app_qrcode extends BaseActivity<QrcodeBinding> implements QRCodeView.Delegate {

    private String busKey;

    @Override
    public void initIntentParams() {
        // busKey is null when the activity is started without show_view.
        busKey = getIntent().getStringExtra("busKey");
    }

    @Override
    protected void initExtraView() {
        super.initExtraView();
        viewBind.titleBarView.setTitleData(true, "扫一扫");
        viewBind.zxingview.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Asked on every start, because onStop releases the camera; 10086 is this request's code.
        PermissionHelper.getInstance().request(getActivity(), 10086, new String[]{Manifest.permission.CAMERA}, new PermissionHelper.CallBack() {
            @Override
            public void succeed() {
                viewBind.zxingview.startCamera();
                viewBind.zxingview.startSpotAndShowRect();
            }

            @Override
            public void fail(String[] permissions) {
                DialogUtil.ShowToast("没有相机权限，无法扫码");
            }
        });
    }

    @Override
    protected void onStop() {
        // The camera is released on each stop and reopened by the next onStart.
        viewBind.zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Runs after onStop has already stopped the camera.
        viewBind.zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The caller must listen on the same key it passed to show_view; the screen closes right
        // after posting.
        Bus.getInstance().with(busKey, String.class).setValue(result);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        DialogUtil.ShowToast("打开相机出错");
    }

    public static void show_view(Context context, String busKey) {
        Intent intent = new Intent(context, app_qrcode.class);
        intent.putExtra("busKey", busKey);
        context.startActivity(intent);
    }

    @Override
    protected StatusBarManager.BarState getBarState() {
        return StatusBarManager.BarState.Normal;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qrcode;
    }
}
