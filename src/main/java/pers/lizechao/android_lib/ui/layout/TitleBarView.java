/*
 * A FrameLayout that inflates title_view_layout through data binding, attached to itself, and
 * binds one TitleData object to it. Changing that object's fields then updates the views. The XML
 * constructor reads title_bar_show_back (default true) and title_bar_title and applies them
 * through setTitleData. The plain constructor keeps the TitleData defaults. Click listeners for
 * the back area, the left image and the right image and text go straight onto the binding's views.
 */
package pers.lizechao.android_lib.ui.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.databinding.TitleViewLayoutBinding;

/**
 * 标题栏：title_view_layout 上的返回、标题和右侧图片或文字，由一个 TitleData 驱动。
 */
public class TitleBarView extends FrameLayout {
    private final TitleData titleData = new TitleData();
    private TitleViewLayoutBinding binding;

    public TitleBarView(Context context) {
        super(context);
        initView();
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        // initView must run before this point, because setTitleData uses binding.backLayout.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        boolean show_back = typedArray.getBoolean(R.styleable.TitleBarView_title_bar_show_back, true);
        String title = typedArray.getString(R.styleable.TitleBarView_title_bar_title);
        typedArray.recycle();
        setTitleData(show_back, title);
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.title_view_layout, this, true);
        binding.setTitleData(titleData);
    }

    public void setTitleData(boolean show_back, String title) {
        titleData.setTitle(title);
        titleData.setBack_layout_show(show_back);
        // When show_back is false no listener is set here, so any listener already on backLayout
        // stays. The installed listener finishes the host only when the context is an Activity.
        if (show_back) {
            binding.backLayout.setOnClickListener(view -> {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            });
        }
    }

    /** 挂在返回图标上，先于 backLayout 的关闭行为收到点击。 */
    public void setLeftClickListener(OnClickListener onClickListener) {
        binding.leftImg.setOnClickListener(onClickListener);
    }

    public void setRightClickListener(OnClickListener onClickListener) {
        binding.rightImg.setOnClickListener(onClickListener);
        binding.rightText.setOnClickListener(onClickListener);
    }

    public TitleViewLayoutBinding getBinding() {
        return binding;
    }
}
