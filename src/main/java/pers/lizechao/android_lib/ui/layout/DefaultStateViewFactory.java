/*
 * Supplies the loading, empty and error views for PageStateView by inflating one fixed layout
 * resource for each state.
 */
package pers.lizechao.android_lib.ui.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.ui.widget.PageStateView;

public class DefaultStateViewFactory extends PageStateView.StateViewFactory {
    @Override
    public View createLoadingView(Context context, ViewGroup viewGroup) {
        // Passing false for attachToRoot lets the layout take the parent's layout params while
        // leaving the attaching to the caller.
        return LayoutInflater.from(context).inflate(R.layout.state_view_load_layout, viewGroup, false);
    }

    @Override
    public View createNullView(Context context, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.state_view_null_layout, viewGroup, false);
    }

    @Override
    public View createErrorView(Context context, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.state_view_error_layout, viewGroup, false);
    }
}
