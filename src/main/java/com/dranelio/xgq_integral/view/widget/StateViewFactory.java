/*
 * Supplies the loading view for state layouts by inflating the app's own loading layout, while
 * every other state view still comes from the default factory.
 */
package com.dranelio.xgq_integral.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranelio.xgq_integral.R;

import pers.lizechao.android_lib.ui.layout.DefaultStateViewFactory;

public class StateViewFactory extends DefaultStateViewFactory
{
    @Override
    public View createLoadingView(Context mContext, ViewGroup mParent)
    {
        // attachToRoot is false, so the view comes back unattached and the caller adds it.
        return LayoutInflater.from(mContext).inflate(R.layout.stat_view_loading, mParent, false);
    }
}
