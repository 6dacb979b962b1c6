/*
 * Turns an inflated layout root into its generated binding class, and converts between root tags,
 * layout resource ids and binding variable names. A layout resource id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 23. That number picks a switch case, which
 * checks the root view's tag against one expected string before building the binding. getLayoutId
 * goes the other way, from tag to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString maps BR numbers back to names. Every table is static and filled once in a
 * class initializer, and the three tables must list the same layouts.
 */
package com.dranelio.xgq_integral;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranelio.xgq_integral.databinding.AppWebFullViewBindingImpl;
import com.dranelio.xgq_integral.databinding.AppWebViewBindingImpl;
import com.dranelio.xgq_integral.databinding.FindMainBindingImpl;
import com.dranelio.xgq_integral.databinding.GetPasswordBindingImpl;
import com.dranelio.xgq_integral.databinding.HomeBindingImpl;
import com.dranelio.xgq_integral.databinding.IdNameBindingImpl;
import com.dranelio.xgq_integral.databinding.LoginBindingImpl;
import com.dranelio.xgq_integral.databinding.LoginXieyiBindingImpl;
import com.dranelio.xgq_integral.databinding.MainBindingImpl;
import com.dranelio.xgq_integral.databinding.MainBottomBindingImpl;
import com.dranelio.xgq_integral.databinding.MallBindingImpl;
import com.dranelio.xgq_integral.databinding.MerchantApplyAddressBindingImpl;
import com.dranelio.xgq_integral.databinding.MerchantBindingImpl;
import com.dranelio.xgq_integral.databinding.PaymentOrderBindingImpl;
import com.dranelio.xgq_integral.databinding.QrcodeBindingImpl;
import com.dranelio.xgq_integral.databinding.StartBindingImpl;
import com.dranelio.xgq_integral.databinding.TableTitleBindingImpl;
import com.dranelio.xgq_integral.databinding.TransactionBindingImpl;
import com.dranelio.xgq_integral.databinding.UserBindBindingImpl;
import com.dranelio.xgq_integral.databinding.UserBindingImpl;
import com.dranelio.xgq_integral.databinding.UserMainBindingImpl;
import com.dranelio.xgq_integral.databinding.UserRegBindingImpl;
import com.dranelio.xgq_integral.databinding.YihaoWidgetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * CHECKSTYLE:OFF Generated code
 */
@SuppressWarnings({"cast", "deprecation", "NullableProblems","unchecked"})
public class DataBinderMapperImpl extends DataBinderMapper {
  // Local numbers for the bound layouts run from 1 to 23; they start at 1 because
  // SparseIntArray.get returns 0 for a missing key, so 0 stands for a layout this mapper does not
  // handle.
  private static final int LAYOUT_APPWEBFULLVIEW = 1;

  private static final int LAYOUT_APPWEBVIEW = 2;

  private static final int LAYOUT_FINDMAIN = 3;

  private static final int LAYOUT_GETPASSWORD = 4;

  private static final int LAYOUT_HOME = 5;

  private static final int LAYOUT_IDNAME = 6;

  private static final int LAYOUT_LOGIN = 7;

  private static final int LAYOUT_LOGINXIEYI = 8;

  private static final int LAYOUT_MAIN = 9;

  private static final int LAYOUT_MAINBOTTOM = 10;

  private static final int LAYOUT_MALL = 11;

  private static final int LAYOUT_MERCHANT = 12;

  private static final int LAYOUT_MERCHANTAPPLYADDRESS = 13;

  private static final int LAYOUT_PAYMENTORDER = 14;

  private static final int LAYOUT_QRCODE = 15;

  private static final int LAYOUT_START = 16;

  private static final int LAYOUT_TABLETITLE = 17;

  private static final int LAYOUT_TRANSACTION = 18;

  private static final int LAYOUT_USER = 19;

  private static final int LAYOUT_USERBIND = 20;

  private static final int LAYOUT_USERMAIN = 21;

  private static final int LAYOUT_USERREG = 22;

  private static final int LAYOUT_YIHAOWIDGET = 23;

  // Maps R.layout ids to the local numbers above; its initial capacity of 23 matches the 23
  // entries put into it below.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each layout added here also needs a switch case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Without the case getDataBinder returns null for it, and without the
    // entry getLayoutId returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_web_full_view, LAYOUT_APPWEBFULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_web_view, LAYOUT_APPWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.find_main, LAYOUT_FINDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_password, LAYOUT_GETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home, LAYOUT_HOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.id_name, LAYOUT_IDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_xieyi, LAYOUT_LOGINXIEYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main, LAYOUT_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_bottom, LAYOUT_MAINBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall, LAYOUT_MALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant, LAYOUT_MERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.merchant_apply_address, LAYOUT_MERCHANTAPPLYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_order, LAYOUT_PAYMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qrcode, LAYOUT_QRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start, LAYOUT_START);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_title, LAYOUT_TABLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction, LAYOUT_TRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user, LAYOUT_USER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_bind, LAYOUT_USERBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_main, LAYOUT_USERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_reg, LAYOUT_USERREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yihao_widget, LAYOUT_YIHAOWIDGET);
  }

  // Builds the binding for a single root view. It returns null for any layoutId missing from
  // INTERNAL_LAYOUT_ID_LOOKUP, and otherwise either returns a new binding or throws.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id gives 0 and fails the > 0 test below; for example R.layout.login gives 7,
    // which reaches the LAYOUT_LOGIN case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view with no tag cannot be matched to any binding, so it fails at once with a
      // RuntimeException rather than going into the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the one ending in _0. Any other value, including
      // a non-String object (equals is called on the literal, so that comparison cannot throw),
      // leads to an IllegalArgumentException that names the layout and shows the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_APPWEBFULLVIEW: {
          if ("layout/app_web_full_view_0".equals(tag)) {
            return new AppWebFullViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_web_full_view is invalid. Received: " + tag);
        }
        case  LAYOUT_APPWEBVIEW: {
          if ("layout/app_web_view_0".equals(tag)) {
            return new AppWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FINDMAIN: {
          if ("layout/find_main_0".equals(tag)) {
            return new FindMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for find_main is invalid. Received: " + tag);
        }
        case  LAYOUT_GETPASSWORD: {
          if ("layout/get_password_0".equals(tag)) {
            return new GetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for get_password is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME: {
          if ("layout/home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home is invalid. Received: " + tag);
        }
        case  LAYOUT_IDNAME: {
          if ("layout/id_name_0".equals(tag)) {
            return new IdNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for id_name is invalid. Received: " + tag);
        }
        // For example, a root inflated from R.layout.login must carry the tag layout/login_0 to
        // produce a LoginBindingImpl; a tag such as layout/main_0 on that root throws here.
        case  LAYOUT_LOGIN: {
          if ("layout/login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINXIEYI: {
          if ("layout/login_xieyi_0".equals(tag)) {
            return new LoginXieyiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_xieyi is invalid. Received: " + tag);
        }
        case  LAYOUT_MAIN: {
          if ("layout/main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINBOTTOM: {
          if ("layout/main_bottom_0".equals(tag)) {
            return new MainBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_MALL: {
          if ("layout/mall_0".equals(tag)) {
            return new MallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall is invalid. Received: " + tag);
        }
        case  LAYOUT_MERCHANT: {
          if ("layout/merchant_0".equals(tag)) {
            return new MerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_MERCHANTAPPLYADDRESS: {
          if ("layout/merchant_apply_address_0".equals(tag)) {
            return new MerchantApplyAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_apply_address is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTORDER: {
          if ("layout/payment_order_0".equals(tag)) {
            return new PaymentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_QRCODE: {
          if ("layout/qrcode_0".equals(tag)) {
            return new QrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_START: {
          if ("layout/start_0".equals(tag)) {
            return new StartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for start is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLETITLE: {
          if ("layout/table_title_0".equals(tag)) {
            return new TableTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for table_title is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSACTION: {
          if ("layout/transaction_0".equals(tag)) {
            return new TransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_USER: {
          if ("layout/user_0".equals(tag)) {
            return new UserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user is invalid. Received: " + tag);
        }
        case  LAYOUT_USERBIND: {
          if ("layout/user_bind_0".equals(tag)) {
            return new UserBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_USERMAIN: {
          if ("layout/user_main_0".equals(tag)) {
            return new UserMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_main is invalid. Received: " + tag);
        }
        case  LAYOUT_USERREG: {
          if ("layout/user_reg_0".equals(tag)) {
            return new UserRegBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_reg is invalid. Received: " + tag);
        }
        // The last of 23 cases; every local number from 1 to 23 has a case, so once the lookup
        // succeeds the switch always returns or throws.
        case  LAYOUT_YIHAOWIDGET: {
          if ("layout/yihao_widget_0".equals(tag)) {
            return new YihaoWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yihao_widget is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, for a layout id this mapper does not know.
    return null;
  }

  // Variant for a root made of several views. It checks the first view's tag like the single-view
  // version but has no case that builds a binding. A non-empty array therefore either throws on a
  // missing tag for a known layout or returns null.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // Maps a root tag such as layout/home_0 back to R.layout.home. Null or an unknown tag gives 0,
  // the same "not handled" value used by the layout lookup above.
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing is done only after the null check, because HashMap.get returns null for a missing
    // key and unboxing null would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Returns the variable name for a BR number, e.g. 8 gives name. An id outside 0 to 16 gives
  // null, since SparseArray.get returns null for a missing key.
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  // Returns the mappers of three other modules alongside this one, built fresh on each call; the
  // list's initial capacity matches those three entries.
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zentarel.base.DataBinderMapperImpl());
    result.add(new pers.lizechao.android_lib.DataBinderMapperImpl());
    return result;
  }

  // Keeping the table in a nested class means it is built only when convertBrIdToString first
  // reads sKeys, because Java initializes a class on first use of its static field.
  private static class InnerBrLookup {
    /**
     * Each index here must equal the constant of the same name in BR; a change to one needs the
     * same change to the other.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adress");
      sKeys.put(2, "album");
      sKeys.put(3, "back_layout_show");
      sKeys.put(4, "item");
      sKeys.put(5, "left_img_text");
      sKeys.put(6, "left_text_show");
      sKeys.put(7, "merchant");
      sKeys.put(8, "name");
      sKeys.put(9, "order");
      sKeys.put(10, "picImageData");
      sKeys.put(11, "right_img_res_id");
      sKeys.put(12, "right_img_show");
      sKeys.put(13, "right_text");
      sKeys.put(14, "right_text_show");
      sKeys.put(15, "title");
      sKeys.put(16, "titleData");
    }
  }

  // Same lazy holder pattern for the tag-to-layout table used by getLayoutId, built on the first
  // call that reads it.
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key must be exactly the tag string getDataBinder accepts for that layout, so that a
      // tag and its layout id map both ways.
      sKeys.put("layout/app_web_full_view_0", R.layout.app_web_full_view);
      sKeys.put("layout/app_web_view_0", R.layout.app_web_view);
      sKeys.put("layout/find_main_0", R.layout.find_main);
      sKeys.put("layout/get_password_0", R.layout.get_password);
      sKeys.put("layout/home_0", R.layout.home);
      sKeys.put("layout/id_name_0", R.layout.id_name);
      sKeys.put("layout/login_0", R.layout.login);
      sKeys.put("layout/login_xieyi_0", R.layout.login_xieyi);
      sKeys.put("layout/main_0", R.layout.main);
      sKeys.put("layout/main_bottom_0", R.layout.main_bottom);
      sKeys.put("layout/mall_0", R.layout.mall);
      sKeys.put("layout/merchant_0", R.layout.merchant);
      sKeys.put("layout/merchant_apply_address_0", R.layout.merchant_apply_address);
      sKeys.put("layout/payment_order_0", R.layout.payment_order);
      sKeys.put("layout/qrcode_0", R.layout.qrcode);
      sKeys.put("layout/start_0", R.layout.start);
      sKeys.put("layout/table_title_0", R.layout.table_title);
      sKeys.put("layout/transaction_0", R.layout.transaction);
      sKeys.put("layout/user_0", R.layout.user);
      sKeys.put("layout/user_bind_0", R.layout.user_bind);
      sKeys.put("layout/user_main_0", R.layout.user_main);
      sKeys.put("layout/user_reg_0", R.layout.user_reg);
      sKeys.put("layout/yihao_widget_0", R.layout.yihao_widget);
    }
  }
}
