/*
 * Holds one colour scheme for a screen: the status bar, the title area and its buttons, and the
 * content background. Each colour is stored as an int and starts out as an R.color resource ID.
 * Callers build a scheme by chaining setters on a new instance, then read the values back through
 * the getters. The class implements Serializable, so an instance can be serialized as a whole with
 * its plain int and boolean fields.
 */
package pers.lizechao.android_lib.support.img.upload;

import java.io.Serializable;

import pers.lizechao.android_lib.R;

/**
 * 对颜色状态准备的属性
 * 颜色状态:指Activity的StatusBar和Activity可以布局区域的Title
 *         之间的颜色状态，以及Content的背景颜色
 **/
public class ColorState implements Serializable
{
    /**
     * 状态栏颜色
     * */
    private int statusBarBackColor;
    /**
     * 状态栏的字体是否变深色
     * */
    private boolean statusBarFontDeep;

    /**
     * 标题的背景颜色
     * */
    private int titleBackColor;

    /**
     * 标题的图标颜色
     * */
    private int titleImgColor;

    /**
     * 标题的文字颜色
     * */
    private int titleTextColor;

    /**
     * 标题按钮的字体颜色
     * */
    private int titleBtnFontColor;

    /**
     * 标题按钮的背景颜色
     * */
    private int titleBtnBackColor;

    /**
     * 内容的背景颜色
     * */
    private int contentBackColor;

    /**
     * The defaults are resource IDs, not ARGB values, so they must be resolved through Android
     * resources before they are drawn.
     */
    public ColorState()
    {
        // By default the status bar text is not switched to the deep style.
        statusBarFontDeep  = false;
        statusBarBackColor = R.color.starBarColor;
        titleBackColor     = R.color.normal_title_color;
        // The title icon and the title text share the same default colour resource.
        titleImgColor      = R.color.normal_title_text_color;
        titleTextColor     = R.color.normal_title_text_color;
        titleBtnFontColor  = R.color.white;
        titleBtnBackColor  = R.color.pic_image_title_btn_color;
        contentBackColor   = R.color.white;
    }

    /**
     * Every setter stores its value without checks and returns this, so calls can be chained, for
     * example new
     * ColorState().setTitleBackColor(R.color.white).setContentBackColor(R.color.white).
     */
    public ColorState setStatusBarBackColor(int statusBarBackColor)
    {
        this.statusBarBackColor = statusBarBackColor;
        return this;
    }

    public ColorState setStatusBarFontDeep(boolean statusBarFontDeep)
    {
        this.statusBarFontDeep = statusBarFontDeep;
        return this;
    }

    public ColorState setTitleBackColor(int titleBackColor)
    {
        this.titleBackColor = titleBackColor;
        return this;
    }

    public ColorState setTitleImgColor(int titleImgColor)
    {
        this.titleImgColor = titleImgColor;
        return this;
    }

    public ColorState setTitleTextColor(int titleTextColor)
    {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public ColorState setTitleBtnFontColor(int titleBtnFontColor)
    {
        this.titleBtnFontColor = titleBtnFontColor;
        return this;
    }

    public ColorState setTitleBtnBackColor(int titleBtnBackColor)
    {
        this.titleBtnBackColor = titleBtnBackColor;
        return this;
    }

    public ColorState setContentBackColor(int contentBackColor)
    {
        this.contentBackColor = contentBackColor;
        return this;
    }

    /**
     * Each getter returns the value last set, or the constructor default if it was never changed.
     */
    public int getStatusBarBackColor()
    {
        return statusBarBackColor;
    }

    public boolean isStatusBarFontDeep()
    {
        return statusBarFontDeep;
    }

    public int getTitleBackColor()
    {
        return titleBackColor;
    }

    public int getTitleImgColor()
    {
        return titleImgColor;
    }

    public int getTitleTextColor()
    {
        return titleTextColor;
    }

    public int getTitleBtnFontColor()
    {
        return titleBtnFontColor;
    }

    public int getTitleBtnBackColor()
    {
        return titleBtnBackColor;
    }

    public int getContentBackColor()
    {
        return contentBackColor;
    }
}
