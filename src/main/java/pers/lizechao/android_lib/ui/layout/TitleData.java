/*
 * Data-binding model for the title bar: the layout reads the @Bindable getters, and a bound view
 * refreshes only for the property whose BR id a setter reports. back_layout_show starts true, so
 * the back area is visible until it is turned off. The other flags start false, the strings null
 * and right_img_res_id 0.
 */
package pers.lizechao.android_lib.ui.layout;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import pers.lizechao.android_lib.BR;

/**
 * 标题栏数据，每个 setter 通知标题布局里对应的 BR 属性。
 */
public class TitleData extends BaseObservable {
    private String title;
    private boolean back_layout_show = true;
    private String left_img_text;
    private boolean left_text_show;
    /**
     * A drawable resource id; 0 is the unset default.
     */
    private int right_img_res_id;
    private boolean right_img_show;
    private String right_text;
    private boolean right_text_show;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    /**
     * The data-binding processor derives the BR field name back_layout_show from this getter's
     * name, underscore included. That is the id the setter below must notify, so renaming one
     * requires renaming the other.
     */
    @Bindable
    public boolean getBack_layout_show() {
        return back_layout_show;
    }

    public void setBack_layout_show(boolean back_layout_show) {
        this.back_layout_show = back_layout_show;
        notifyPropertyChanged(BR.back_layout_show);
    }

    @Bindable
    public String getLeft_img_text() {
        return left_img_text;
    }

    @Bindable
    public boolean getLeft_text_show() {
        return left_text_show;
    }

    @Bindable
    public int getRight_img_res_id() {
        return right_img_res_id;
    }

    public void setRight_img_res_id(int right_img_res_id) {
        this.right_img_res_id = right_img_res_id;
        notifyPropertyChanged(BR.right_img_res_id);
    }

    @Bindable
    public boolean getRight_img_show() {
        return right_img_show;
    }

    public void setRight_img_show(boolean right_img_show) {
        this.right_img_show = right_img_show;
        notifyPropertyChanged(BR.right_img_show);
    }

    @Bindable
    public String getRight_text() {
        return right_text;
    }

    public void setRight_text(String right_text) {
        this.right_text = right_text;
        notifyPropertyChanged(BR.right_text);
    }

    @Bindable
    public boolean getRight_text_show() {
        return right_text_show;
    }

    public void setRight_text_show(boolean right_text_show) {
        this.right_text_show = right_text_show;
        notifyPropertyChanged(BR.right_text_show);
    }
}
