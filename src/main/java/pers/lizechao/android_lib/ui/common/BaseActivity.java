/*
 * Common activity base. It binds the layout, keeps a status bar manager and one
 * CompositeDisposable for the page's Rx work, and forwards permission results to PermissionHelper.
 * Subclasses supply the layout id and the bar state. The bar state is applied after
 * initIntentParams, so it may depend on Intent extras.
 */
package pers.lizechao.android_lib.ui.common;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import pers.lizechao.android_lib.support.aop.manager.PermissionHelper;
import pers.lizechao.android_lib.ui.manager.StatusBarManager;

/**
 * 页面基类：onCreate 里绑定 getLayoutId() 的布局，依次调用 initIntentParams()、initExtraView()。
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B viewBind;
    protected AppCompatActivity activity;
    protected StatusBarManager statusBarManager;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        statusBarManager = new StatusBarManager(this);
        // DataBindingUtil both sets the content view and returns the binding, so viewBind is ready
        // for both hooks that follow.
        viewBind = DataBindingUtil.setContentView(this, getLayoutId());
        initIntentParams();
        // Applied between the two hooks, so initExtraView sees the window state already set.
        statusBarManager.setWindowState(getBarState());
        initExtraView();
    }

    public void initIntentParams() {
    }

    protected void initExtraView() {
    }

    protected abstract int getLayoutId();

    protected abstract StatusBarManager.BarState getBarState();

    public AppCompatActivity getActivity() {
        // Returns this page, the same object the activity field holds.
        return this;
    }

    /** 页面销毁时一并取消。 */
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper callbacks, such as the camera request in UploadImageManager, only run
        // because of this forwarding.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Disposes everything added through addDisposable. By RxJava's rules, a Disposable added
        // after this point is disposed immediately.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
