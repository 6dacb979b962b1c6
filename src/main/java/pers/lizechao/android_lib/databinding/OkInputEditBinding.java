/*
 * Gives typed access to the text input layout. It has an included picker top bar exposed as
 * topbar, plus two EditText fields named txtEdit and txtEditMultiLine. The inflate overloads build
 * R.layout.ok_input_edit, and the bind overloads wrap a tree that already exists. Overloads
 * without a component fill in the default one. The protected constructor takes the three parts
 * from a concrete subclass and stores them once in public final fields.
 */
package pers.lizechao.android_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pers.lizechao.android_lib.R;

public abstract class OkInputEditBinding extends ViewDataBinding {
    /**
     * A binding object for the included top bar, not a view. Its views are reached through it.
     */
    @NonNull
    public final OkPickerTopbarBinding topbar;
    /**
     * Set once by the constructor and fixed after that.
     */
    @NonNull
    public final EditText txtEdit;
    /**
     * A second EditText, stored separately from txtEdit.
     */
    @NonNull
    public final EditText txtEditMultiLine;

    /**
     * The parts must be passed in this order: top bar, txtEdit, txtEditMultiLine.
     */
    protected OkInputEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OkPickerTopbarBinding topbar
        , EditText txtEdit
        , EditText txtEditMultiLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topbar = topbar;
        this.txtEdit = txtEdit;
        this.txtEditMultiLine = txtEditMultiLine;
    }

    @NonNull
    public static OkInputEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OkInputEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating the layout also builds the top bar, so topbar is filled in the returned
        // binding.
        return ViewDataBinding.<OkInputEditBinding>inflateInternal(inflater, R.layout.ok_input_edit, root, attachToRoot, component);
    }
    @NonNull
    public static OkInputEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OkInputEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the root.
        return ViewDataBinding.<OkInputEditBinding>inflateInternal(inflater, R.layout.ok_input_edit, null, false, component);
    }
    public static OkInputEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OkInputEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if view was not inflated from R.layout.ok_input_edit.
        return (OkInputEditBinding) bind(component, view, R.layout.ok_input_edit);
    }
}
