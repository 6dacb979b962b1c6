/*
 * Inflates one layout per holder through data binding. Each item is bound by setting one binding
 * variable, and then the subclass may adjust the typed binding in setExtraData. bindItem is
 * package-visible so that CommMultiRecyclerAdapter can reuse it with its own list.
 */
package pers.lizechao.android_lib.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局的通用列表适配器：每个条目绑定到布局的 brVariableId 变量上，setExtraData 做额外设置。
 */
public class CommRecyclerAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<CommRecyclerAdapter.BindingHolder> {
    private final int layoutId;
    /**
     * Generated BR id of the layout variable that receives the item.
     */
    private final int brVariableId;
    private final Context context;
    private List<T> dataList = new ArrayList<>();

    public CommRecyclerAdapter(int layoutId, int brVariableId, Context context) {
        this.layoutId = layoutId;
        this.brVariableId = brVariableId;
        this.context = context;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public List<T> getDataList() {
        return dataList;
    }

    /** 变量绑定之后调用。 */
    public void setExtraData(B binding, T item) {
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the stored context and not attached, because RecyclerView attaches the row
        // itself.
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        bindItem(holder, dataList.get(position));
    }

    @SuppressWarnings("unchecked")
    void bindItem(BindingHolder holder, T item) {
        holder.binding.setVariable(brVariableId, item);
        // Applies the variable now instead of on the next frame. This way a recycled row shows its
        // new item at once, and setExtraData sees the updated views.
        holder.binding.executePendingBindings();
        // The cast is unchecked. B must be the binding class generated for layoutId, or a typed
        // setExtraData override fails with ClassCastException.
        setExtraData((B) holder.binding, item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        /**
         * Kept untyped, so one holder class serves every layout and adapter.
         */
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
