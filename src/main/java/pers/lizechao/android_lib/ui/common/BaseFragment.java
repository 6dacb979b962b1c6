/*
 * Inflates getLayoutId() through data binding without attaching it to the container, and stores
 * the binding. It then runs initExtraView on the root before returning the root to the fragment
 * manager.
 */
package pers.lizechao.android_lib.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：创建视图时绑定 getLayoutId() 的布局，再调用 initExtraView(root)。
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    protected B viewBind;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // This runs inside onCreateView, so getView() is still null here; use root or viewBind
        // instead.
        initExtraView(viewBind.getRoot());
        return viewBind.getRoot();
    }

    protected abstract int getLayoutId();

    protected void initExtraView(View root) {
    }
}
