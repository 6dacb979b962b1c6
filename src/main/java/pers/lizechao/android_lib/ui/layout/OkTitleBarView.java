/*
 * A title bar that inflates a data-bound layout into itself and drives it through one TitleData
 * object handed to the binding. The title-data setters write title text and visibility flags into
 * that object, while click listeners, background colour, alpha, margins and status-bar padding are
 * applied directly to the bound views. The XML constructor reads a back-button flag (default true)
 * and a title from styled attributes after inflation, so the binding already exists when
 * setTitleData runs. The alpha helpers map a scroll offset onto background or whole-bar
 * transparency.
 */
package pers.lizechao.android_lib.ui.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import pers.lizechao.android_lib.R;
import pers.lizechao.android_lib.databinding.OkTitleViewLayoutBinding;

public class OkTitleBarView extends FrameLayout {
    private TitleData titleData;
    private OkTitleViewLayoutBinding binding;

    public OkTitleBarView(Context context) {
        super(context);
        // titleData must exist before initView, which hands it to the binding.
        this.titleData = new TitleData();
        initView();
    }

    public OkTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.titleData = new TitleData();
        initView();
        // Must follow initView because setTitleData uses binding.backLayout.
        initAttr(attrs);
    }

    protected void initView() {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.ok_title_view_layout, this, true);
        binding.setTitleData(titleData);
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        boolean show_back = typedArray.getBoolean(R.styleable.TitleBarView_title_bar_show_back, true);
        String title = typedArray.getString(R.styleable.TitleBarView_title_bar_title);

        setTitleData(show_back, title);
        typedArray.recycle();
    }

    public TitleData getTitleData() {
        return titleData;
    }

    public void setTitleData(boolean show_back, String title) {
        this.titleData.setTitle(title);
        this.titleData.setBack_layout_show(show_back);
        // The listener is only set when show_back is true; a later call with false does not remove
        // a listener set earlier.
        if (show_back) {
            binding.backLayout.setOnClickListener((view) -> {
                // Clicks do nothing when the context is not an Activity.
                if (OkTitleBarView.this.getContext() instanceof Activity) {
                    ((Activity) OkTitleBarView.this.getContext()).finish();
                }
            });
        }
    }

    public void setTitleData(boolean show_back, String title, int right_img_res_id) {
        this.setTitleData(show_back, title);
        // Only switches the right image on; the right text flag is left as it was.
        this.titleData.setRight_img_show(true);
        this.titleData.setRight_img_res_id(right_img_res_id);
    }

    public void setTitleData(boolean show_back, String title, String right_text) {
        this.setTitleData(show_back, title);
        this.titleData.setRight_text_show(true);
        this.titleData.setRight_text(right_text);
    }

    public void setLeftClickListener(OnClickListener onClickListener) {
        binding.leftImg.setOnClickListener(onClickListener);
    }

    public void setTitleClickListener(OnClickListener onClickListener) {
        binding.title.setOnClickListener(onClickListener);
    }

    public void setRightClickListener(OnClickListener onClickListener) {
        // The same listener goes on both the right image and the right text.
        binding.rightImg.setOnClickListener(onClickListener);
        binding.rightText.setOnClickListener(onClickListener);
    }

    public OkTitleViewLayoutBinding getBinding() {
        return binding;
    }

    @Override
    public void setBackgroundColor(int color) {
        binding.titleContent.setBackgroundColor(color);
    }

    /**
     * Acts only when the content background is a ColorDrawable, such as one set by
     * setBackgroundColor; otherwise nothing changes. Keeps the RGB channels and replaces alpha
     * (0-255).
     */
    public void setBackgroundAlpha(int alpha) {
        Drawable drawable = binding.titleContent.getBackground();
        if (drawable instanceof ColorDrawable) {
            int color = ((ColorDrawable) drawable).getColor();
            Paint p = new Paint();
            // Splits the ARGB int; the unsigned shift keeps the alpha byte positive, so 0x80FF0000
            // gives alpha 128 and red 255.
            p.setARGB(color >>> 24, (color & 0x00FF0000) >> 16, (color & 0x0000FF00) >> 8, (color & 0x000000FF));
            p.setAlpha(alpha);
            binding.titleContent.setBackgroundColor(p.getColor());
        }
    }

    /**
     * 按照高度设置渐变的透明度
     *
     * @param alpha      当前y轴偏移的距离
     * @param minOffset  偏移下限
     * @param totalTouch 偏移上限
     */
    public void setBackgroundAlpha(int alpha, int minOffset, int totalTouch) {
        // Scales against totalTouch rather than the span above minOffset: with minOffset 0 and
        // totalTouch 200, an offset of 100 gives 100 * 255 / 200 = 127.5, truncated to 127.
        double a = 0;
        if (alpha < minOffset) {
            a = 0;
        } else if (alpha > totalTouch) {
            a = 255;
        } else {
            a = alpha * (255d / totalTouch);
        }
        setBackgroundAlpha((int) a);
    }

    public void setTitleAlpha(int alpha, int minOffset, int totalTouch) {
        float a = 0;
        if (alpha < minOffset) {
            a = 0;
        } else if (alpha > totalTouch) {
            a = 1;
        } else {
            // Reduces to alpha / totalTouch, so an offset of 100 of 200 gives 0.5.
            a = alpha * (255f / totalTouch) / 255;
        }
        // View alpha fades the whole content, including its text and icons, not just the
        // background.
        binding.titleContent.setAlpha(a);
    }


    public void setTitleAlpha(float alpha) {
        binding.titleContent.setAlpha(alpha);
    }

    public void setMargins(int left, int top, int right, int bottom) {
        // LayoutParams here is FrameLayout.LayoutParams, inherited from the superclass.
        LayoutParams layoutParams = (LayoutParams) binding.titleContent.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        binding.titleContent.setLayoutParams(layoutParams);
    }

    public void setMaxTop() {
        LayoutParams layoutParams = (LayoutParams) binding.titleContent.getLayoutParams();

        int paddingTop = binding.titleContent.getPaddingTop();
        // getIdentifier returns 0 when the platform has no such dimension, and the current top
        // padding is then kept.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            paddingTop = getResources().getDimensionPixelSize(resourceId);
        }
        int paddingLeft = binding.titleContent.getPaddingLeft();
        int paddingRight = binding.titleContent.getPaddingRight();
        int paddingBottom = binding.titleContent.getPaddingBottom();
        binding.titleContent.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // The height only grows by the padding when it is a fixed pixel size; each call adds the
        // padding to it again.
        layoutParams.height += paddingTop;
        binding.titleContent.setLayoutParams(layoutParams);
    }

    public void setMarginTop(int top) {
        LayoutParams layoutParams = (LayoutParams) binding.titleContent.getLayoutParams();
        // Keeps the existing left, right and bottom margins and replaces only the top one.
        layoutParams.setMargins(layoutParams.leftMargin, top, layoutParams.rightMargin, layoutParams.bottomMargin);
        binding.titleContent.setLayoutParams(layoutParams);
    }
}
