/*
 * Supplies the picker library's ITopBar from OkPickerTopbarBinding. The layout is inflated once in
 * the constructor, using rootLayout only for its context and layout parameters without attaching
 * to it. Each getter returns a view from that same binding.
 */
package pers.lizechao.android_lib.ui.ok;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jaaksi.pickerview.topbar.ITopBar;

import pers.lizechao.android_lib.databinding.OkPickerTopbarBinding;

/**
 * 选择器顶部栏：取消、标题、确定
 */
public class OkPickerTopbar implements ITopBar {
    private final OkPickerTopbarBinding binding;

    public OkPickerTopbar(LinearLayout rootLayout) {
        binding = OkPickerTopbarBinding.inflate(LayoutInflater.from(rootLayout.getContext()), rootLayout, false);
    }

    @Override
    public View getTopBarView() {
        return binding.getRoot();
    }

    @Override
    public View getBtnCancel() {
        return binding.btnCancel;
    }

    @Override
    public View getBtnConfirm() {
        return binding.btnConfirm;
    }

    @Override
    public TextView getTitleView() {
        return binding.tvTitle;
    }
}
