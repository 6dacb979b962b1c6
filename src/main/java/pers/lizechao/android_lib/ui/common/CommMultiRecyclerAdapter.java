/*
 * Owns the item list and count, and hands view creation and binding to one CommRecyclerAdapter per
 * view type. Each delegate is created lazily and cached. Subclasses choose types by overriding
 * getItemViewType; without that, every item is type 0 and uses a single delegate.
 */
package pers.lizechao.android_lib.ui.common;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局列表适配器：每种 getItemViewType 交给 createAdapterByType 给出的单布局适配器创建和绑定。
 */
public abstract class CommMultiRecyclerAdapter<T> extends RecyclerView.Adapter<CommRecyclerAdapter.BindingHolder> {
    protected List<T> dataList = new ArrayList<>();
    /**
     * Delegates keyed by view type. Only their inflation and bindItem are used, never their own
     * data lists.
     */
    private final SparseArray<CommRecyclerAdapter<T, ? extends ViewDataBinding>> adapters = new SparseArray<>();

    public abstract CommRecyclerAdapter<T, ? extends ViewDataBinding> createAdapterByType(int viewType);

    public void setDataList(List<T> dataList) {
        // Stored by reference; call the notify methods after changing the list.
        this.dataList = dataList;
    }

    private CommRecyclerAdapter<T, ? extends ViewDataBinding> getAdapter(int viewType) {
        CommRecyclerAdapter<T, ? extends ViewDataBinding> adapter = adapters.get(viewType);
        if (adapter == null) {
            adapter = createAdapterByType(viewType);
            adapters.put(viewType, adapter);
        }
        return adapter;
    }

    @NonNull
    @Override
    public CommRecyclerAdapter.BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getAdapter(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull CommRecyclerAdapter.BindingHolder holder, int position) {
        // Binds through bindItem with this adapter's item, because the delegate's onBindViewHolder
        // would read the delegate's own, empty list.
        getAdapter(getItemViewType(position)).bindItem(holder, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; after setDataList(null) this throws.
        return dataList.size();
    }
}
