/*
 * Home container activity with five bottom tabs. Each tab is tied by list index to one fragment
 * instance that is created once and reused. A tab tap goes through commitAllowingStateLoss, which
 * updates the tab highlight and status bar and then swaps that tab's fragment into the content
 * container. On start it fetches the banner list and, when the list has entries, downloads the
 * first banner image, saves it and starts the widget service. It finishes when close is posted on
 * the main_operating bus channel, and back must be pressed twice within two seconds to leave.
 */
package com.dranelio.xgq_integral.view.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.zentarel.base.common.ComSingleObserver;
import com.zentarel.base.utils.OkFileTool;
import com.dranelio.xgq_integral.R;
import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.databinding.MainBinding;
import com.dranelio.xgq_integral.model.BannerImage;
import com.dranelio.xgq_integral.view.home.home;
import com.dranelio.xgq_integral.view.mall.mall;
import com.dranelio.xgq_integral.view.merchant.merchant;
import com.dranelio.xgq_integral.view.transaction.transaction;
import com.dranelio.xgq_integral.view.user.user;
import com.dranelio.xgq_integral.view.widget.yihao_widget_service;

import java.util.ArrayList;
import java.util.List;

import pers.lizechao.android_lib.common.LoopTask;
import pers.lizechao.android_lib.support.img.load.FrescoUtils;
import pers.lizechao.android_lib.support.protocol.bus.Bus;
import pers.lizechao.android_lib.ui.common.BaseActivity;
import pers.lizechao.android_lib.ui.manager.StatusBarManager;

public class main extends BaseActivity<MainBinding> {
    /**
     * Tab views in tap order; index i selects fragmentDataList.get(i).
     */
    private List<ViewGroup> bottomView = new ArrayList<>();
    /**
     * -1 means no tab has been selected yet, so the first switch has nothing to deselect.
     */
    private int currentPosition = -1;

    private List<FragmentData> fragmentDataList = new ArrayList<>();
    /**
     * Entry for the tab now shown, set on each switch.
     */
    private FragmentData fragmentData;
    /**
     * Time of the last back press that showed the exit toast, in milliseconds; it is 0 until the
     * first press.
     */
    private long mExitTime;
    private LoopTask loopTask_widget;


    @Override
    protected void initExtraView() {
        super.initExtraView();
        // Both lists must be filled before the first switch, which reads index 0 from each.
        add_menu_button();
        addFragment();
        commitAllowingStateLoss(0);
        Bus.getInstance().with("main_operating", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String operating) {
                // Only the exact value close acts; any other value is ignored.
                if (operating.equals("close")) {
                    finish();
                }
            }
        });
        //下载widget的图片
        donw_widget_image();

    }

    private void donw_widget_image() {

        NetHelper.getApi().banner_list().subscribe(new ComSingleObserver<List<BannerImage>>() {
            @Override
            public void onSuccess(List<BannerImage> data) {
                super.onSuccess(data);
                // With an empty list nothing is downloaded and the widget service is not started.
                if (data.size() > 0) {
                    // The banner field is a path appended to the image base URL.
                    Uri uri = Uri.parse(NetHelper.getImageBaseUrl()+data.get(0).getBannerImage());
                    FrescoUtils.fetchBitmap(uri).subscribe(new ComSingleObserver<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            super.onSuccess(bitmap);
                            OkFileTool.save_image(getApplicationContext(),bitmap);
                            // The service is started only after the bitmap has been saved.
                            getActivity().startService(new Intent(getActivity(), yihao_widget_service.class));
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks the shown fragment to reload only when it is home or merchant; other tabs are left
     * alone.
     */
    private void changeData() {
        if (fragmentData.fragment instanceof home) {
            ((home) fragmentData.fragment).get_data();
        } else if (fragmentData.fragment instanceof merchant) {
            ((merchant) fragmentData.fragment).get_data();
        }
    }

    /**
     * Order pairs with bottomView by index: bottomHome, bottomFind, bottomMerchant, bottomMall and
     * bottomMy get home, mall, merchant, transaction and user. For example, tapping bottomFind
     * (index 1) shows the mall fragment.
     */
    private void addFragment() {
        fragmentDataList.add(new FragmentData(new home(), "home"));
        fragmentDataList.add(new FragmentData(new mall(), "mall"));
        fragmentDataList.add(new FragmentData(new merchant(), "merchant"));
        fragmentDataList.add(new FragmentData(new transaction(), "transaction"));
        fragmentDataList.add(new FragmentData(new user(), "user"));
    }

    private void add_menu_button() {
        bottomView.add(viewBind.mainBottomInclude.bottomHome);
        bottomView.add(viewBind.mainBottomInclude.bottomFind);
        bottomView.add(viewBind.mainBottomInclude.bottomMerchant);
        bottomView.add(viewBind.mainBottomInclude.bottomMall);
        bottomView.add(viewBind.mainBottomInclude.bottomMy);
        for (int i = 0; i < bottomView.size(); i++) {
            // A final copy is needed because the lambda can capture only an effectively final
            // index.
            final int finalI = i;
            bottomView.get(i).setOnClickListener(v -> {
                commitAllowingStateLoss(finalI);
            });

        }
    }

    /**
     * Tapping the tab already shown returns here, so its fragment is not replaced again.
     */
    private void commitAllowingStateLoss(int currentPosition) {
        if (currentPosition == this.currentPosition) {
            return;
        }

        changeBottomUI(currentPosition);

        changeStatusBar(currentPosition);

        FragmentTransaction mFragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentData=fragmentDataList.get(currentPosition);
        // replace removes whatever fragment sits in R.id.content. The same instance is reused, so
        // switching back rebuilds its view while its fields are kept.
        mFragmentTransaction.replace(R.id.content,fragmentData.fragment,fragmentData.tag);

        // Allowing state loss lets the switch commit even after the activity state has been saved,
        // though that change may not be restored.
        mFragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Hides, in one transaction, each tab fragment found attached under its tag.
     */
    private void hideAllFragment() {

        FragmentTransaction mFragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        for (FragmentData fragmentData : fragmentDataList) {
            Fragment bottomFragment = getSupportFragmentManager().findFragmentByTag(fragmentData.tag);
            if (bottomFragment != null) {
                mFragmentTransaction.hide(bottomFragment);
            }
        }
        mFragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The position is ignored; every tab gets the transparent status bar.
     */
    private void changeStatusBar(int currentPosition) {
        //改变菜单后所需状态栏切换操作
        statusBarManager.setWindowState(StatusBarManager.BarState.Transparency);
    }

    /**
     * this.currentPosition is updated here, before the fragment swap, so the next early-return
     * check sees the new tab.
     */
    private void changeBottomUI(int currentPosition) {
        int lastPosition = this.currentPosition;
        this.currentPosition = currentPosition;

        if (lastPosition != -1) {
            setUIChoice(lastPosition, false);
        }
        setUIChoice(this.currentPosition, true);
    }

    private void setUIChoice(int currentPosition, boolean isSelected) {
        ViewGroup viewGroup = bottomView.get(currentPosition);
        // Each tab view must hold an icon with a level-based background as child 0 and its label
        // TextView as child 1; level 1 draws the selected state.
        viewGroup.getChildAt(0).getBackground().setLevel(isSelected ? 1 : 0);
        ((TextView) viewGroup.getChildAt(1)).setTextColor(ContextCompat.getColor(activity, isSelected ? R.color.main_bottom_choice_color : R.color.main_bottom_un_choice_color));
    }

    private class FragmentData {
        Fragment fragment;
        String tag;

        FragmentData(Fragment fragment, String tag) {
            this.fragment = fragment;
            this.tag = tag;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat events from a held key are skipped, so only distinct presses count.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // Example: a first press finds mExitTime at 0 or more than 2000 ms old, so it shows
            // the toast and stores the time. A second press 1500 ms later falls to the else
            // branch, where finishAffinity closes this task's activities.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出当前应用程序", Toast.LENGTH_SHORT)
                        .show();
                mExitTime = System.currentTimeMillis();
            } else {
                finishAffinity();
            }
            // Returning true consumes the back key, so the default finish never runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

   
    @Override
    protected StatusBarManager.BarState getBarState() {
        return StatusBarManager.BarState.Transparency;
    }

    /**
     * Always returns an empty string.
     */
    public static String getLocalCity() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main;
    }
}
