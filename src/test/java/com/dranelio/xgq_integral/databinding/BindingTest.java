/*
 * Checks that data binding resolves layouts from the app and from two library packages to their
 * generated Impl classes, and that a title set on a view's title data reaches the bound TextView
 * once pending bindings run.
 */
package com.dranelio.xgq_integral.databinding;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.dranelio.xgq_integral.R;
import com.zentarel.base.databinding.OkRichTextEditBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pers.lizechao.android_lib.databinding.OkTitleViewLayoutBinding;
import pers.lizechao.android_lib.databinding.OkTitleViewLayoutBindingImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void mergedMapperResolvesLayoutsOfAllThreePackages() {
        MainBinding main = DataBindingUtil.inflate(inflater, R.layout.main, null, false);
        assertTrue(main instanceof MainBindingImpl);
        // the include is bound through the app mapper, and main.java levels its tab icons
        assertTrue(main.mainBottomInclude instanceof MainBottomBindingImpl);
        // setLevel returns true only when the level change altered the drawable, so this shows
        // that the tab icon's background reacts to levels.
        assertTrue(main.mainBottomInclude.bottomMall.getChildAt(0).getBackground().setLevel(1));

        assertTrue(DataBindingUtil.inflate(inflater, com.zentarel.base.R.layout.ok_rich_text_edit, null, false)
                instanceof OkRichTextEditBindingImpl);
        assertTrue(DataBindingUtil.inflate(inflater, pers.lizechao.android_lib.R.layout.ok_title_view_layout, null, false)
                instanceof OkTitleViewLayoutBindingImpl);
    }

    @Test
    public void titleDataChangeReachesTheBoundTitleView() {
        LoginBinding login = LoginBinding.inflate(inflater);
        OkTitleViewLayoutBinding title = login.titleBarView.getBinding();
        // The initial binding runs first, so the second executePendingBindings reflects only the
        // setTitle change.
        title.executePendingBindings();
        login.titleBarView.getTitleData().setTitle("登录");
        title.executePendingBindings();
        assertEquals("登录", title.title.getText().toString());
    }
}
