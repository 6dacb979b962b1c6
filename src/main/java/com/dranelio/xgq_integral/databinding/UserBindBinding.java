/*
 * Exposes ten views of the user_bind layout and a bindable MerchantBase variable, and provides
 * static factories for the layout. Views are handed to the protected constructor once and stay
 * fixed. The merchant is written through the abstract setMerchant and read back through
 * getMerchant. The inflate and bind overloads all reach inflateInternal or bind with
 * R.layout.user_bind, forwarding DataBindingUtil's default component when none is given.
 */
package com.dranelio.xgq_integral.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.model.MerchantBase;

public abstract class UserBindBinding extends ViewDataBinding {
    // Variables
    @androidx.databinding.Bindable
    protected MerchantBase mMerchant;
    // views
    @NonNull
    public final android.widget.LinearLayout boxAgentInfo;
    @NonNull
    public final android.widget.LinearLayout boxSoAgent;
    @NonNull
    public final android.widget.TextView btnNext;
    @NonNull
    public final android.widget.TextView btnSave;
    @NonNull
    public final android.widget.TextView btnSkip;
    @NonNull
    public final android.widget.TextView btnUp;
    @NonNull
    public final android.widget.ImageView imgSchoolnameRight;
    @NonNull
    public final android.widget.EditText phone;
    @NonNull
    public final android.widget.TextView sendCode;
    @NonNull
    public final pers.lizechao.android_lib.ui.layout.TitleBarView titleBarView;

    protected UserBindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout boxAgentInfo
        , android.widget.LinearLayout boxSoAgent
        , android.widget.TextView btnNext
        , android.widget.TextView btnSave
        , android.widget.TextView btnSkip
        , android.widget.TextView btnUp
        , android.widget.ImageView imgSchoolnameRight
        , android.widget.EditText phone
        , android.widget.TextView sendCode
        , pers.lizechao.android_lib.ui.layout.TitleBarView titleBarView
    ) {
        // _localFieldCount is passed straight to ViewDataBinding and tells it how many observable
        // fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is assigned once here, so every public view field is fixed for the binding's
        // lifetime.
        this.boxAgentInfo = boxAgentInfo;
        this.boxSoAgent = boxSoAgent;
        this.btnNext = btnNext;
        this.btnSave = btnSave;
        this.btnSkip = btnSkip;
        this.btnUp = btnUp;
        this.imgSchoolnameRight = imgSchoolnameRight;
        this.phone = phone;
        this.sendCode = sendCode;
        this.titleBarView = titleBarView;
    }

    //getters and setters
    public abstract void setMerchant(@Nullable MerchantBase Merchant);
    /**
     * getMerchant returns whatever mMerchant holds, which is null until a subclass assigns it.
     */
    @Nullable
    public MerchantBase getMerchant() {
        return mMerchant;
    }
    // inflate
    @NonNull
    public static UserBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the view is not added.
        return (UserBindBinding)ViewDataBinding.<UserBindBinding>inflateInternal(inflater, R.layout.user_bind, root, attachToRoot, component);
    }
    @NonNull
    public static UserBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view's layout_ attributes are not resolved.
        return (UserBindBinding)ViewDataBinding.<UserBindBinding>inflateInternal(inflater, R.layout.user_bind, null, false, component);
    }
    // bind
    @NonNull
    public static UserBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserBindBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from R.layout.user_bind for the cast to hold.
        return (UserBindBinding)bind(component, view, R.layout.user_bind);
    }
}
