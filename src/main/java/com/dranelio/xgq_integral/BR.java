/*
 * Integer ids for data-binding variables, numbered 0 to 16, with _all at 0 and the rest in
 * alphabetical order; InnerBrLookup in DataBinderMapperImpl maps the same numbers back to these
 * names, so the two must stay in step.
 */
package com.dranelio.xgq_integral;

/**
 * GENERATED CODE
 */
public class BR {
  public static final int _all = 0;

  public static final int adress = 1;

  public static final int album = 2;

  public static final int back_layout_show = 3;

  public static final int item = 4;

  public static final int left_img_text = 5;

  public static final int left_text_show = 6;

  public static final int merchant = 7;

  public static final int name = 8;

  public static final int order = 9;

  public static final int picImageData = 10;

  public static final int right_img_res_id = 11;

  public static final int right_img_show = 12;

  public static final int right_text = 13;

  public static final int right_text_show = 14;

  public static final int title = 15;

  public static final int titleData = 16;
}
