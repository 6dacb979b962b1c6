/*
 * Supplies the pull-to-refresh header: it inflates a layout, caches its child views, and then
 * changes their visibility, the arrow's rotation and the hint text as the parent view reports pull
 * states. onCreateView must run before onViewStateChange, because the cached fields are set only
 * in initView.
 */
package pers.lizechao.android_lib.ui.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.ui.widget.refresh.RefreshPullNormalView;

/**
 * 下拉刷新自定义实现
 *
 */
@SuppressWarnings({"deprecation", "NullableProblems"})
public class RefreshPullNormalHeadDefault extends RefreshPullNormalView {

    // Child views of the inflated layout; they stay null until onCreateView runs.
    private TextView refreshText;
    private ImageView reFreshImg;
    private LinearLayout pull;
    private FrameLayout loadding;
    private LinearLayout refresh_succeed;
    private View loadding_effect;

    public RefreshPullNormalHeadDefault(Context context, boolean executePendingBindings) {
        super(context, executePendingBindings);
    }


    @Override
    protected View onCreateView(Context context, ViewGroup parent) {
        // Passing false uses the parent only for layout params and leaves the view unattached.
        View view = LayoutInflater.from(context).inflate(R.layout.refresh_view, parent, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        refreshText = view.findViewById(R.id.refresh_text);
        reFreshImg = view.findViewById(R.id.refresh_img);
        pull = view.findViewById(R.id.pull);
        loadding = view.findViewById(R.id.loadding);
        refresh_succeed = view.findViewById(R.id.refresh_succeed);
        loadding_effect = view.findViewById(R.id.loadding_effect);
    }

    @Override
    protected void onViewStateChange(PullStatus status) {
        // The NORMAL case leaves the arrow's rotation and text as they were, so PULL_CANCEL and
        // PULL_REFRESH set those.
        switch (status) {
            case NORMAL:
                loadding.setVisibility(View.INVISIBLE);
                pull.setVisibility(View.VISIBLE);
                reFreshImg.setImageResource(R.drawable.indicator_arrow);
                // A padding of 5 dp is converted to pixels and reapplied on each reset.
                int padding = screenManager.DpToPx(5.0F);
                reFreshImg.setPadding(padding, padding, padding, padding);
                loadding_effect.setVisibility(View.VISIBLE);
                refresh_succeed.setVisibility(View.INVISIBLE);
                break;
            case PULL_CANCEL:
                reFreshImg.setRotation(0);
                refreshText.setText(getResources().getString(R.string.refresh_view_pull_down));
                break;
            case PULL_REFRESH:
                // A 180-degree turn flips the arrow to signal that releasing will refresh.
                reFreshImg.setRotation(180);
                refreshText.setText(R.string.refresh_view_release_refresh);
                break;
            case ON_REFRESH:
                // The loading frame replaces the pull row while refreshing.
                loadding.setVisibility(View.VISIBLE);
                pull.setVisibility(View.INVISIBLE);
                break;
            case REFRESH_SUCCEED:
                refresh_succeed.setVisibility(View.VISIBLE);
                // GONE removes the loading effect from the layout; the NORMAL case makes it
                // visible again.
                loadding_effect.setVisibility(View.GONE);
                break;
        }
    }
}
