/*
 * A RecyclerView that reports item clicks and long clicks with their adapter positions. Each item
 * view gets click and long-click handlers when it is attached to the window. These handlers read
 * the listener fields at click time, so listeners set or changed later still take effect, and a
 * null listener means the event is ignored.
 */
package pers.lizechao.android_lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecycleView extends RecyclerView {

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        // This replaces any click listener the adapter put on the item's root view, and it runs
        // again on each reattach.
        child.setOnClickListener(v -> {
            // Position is looked up at click time, so it follows inserts and moves; NO_POSITION,
            // for example an item being removed, is skipped.
            int position = BaseRecycleView.this.getChildAdapterPosition(v);
            if(position != RecyclerView.NO_POSITION && onItemClickListener != null){
                onItemClickListener.onItemClick(v,position);
            }
        });

        child.setOnLongClickListener(v -> {
            int position = BaseRecycleView.this.getChildAdapterPosition(v);
            if(position != RecyclerView.NO_POSITION && onItemLongClickListener != null){
                onItemLongClickListener.onItemLongClick(v,position);
                return true;
            }
            // Returning false when there is no listener leaves the long click unconsumed.
            return false;
        });


    }

    public BaseRecycleView(@NonNull Context context) {
        super(context);
    }

    public BaseRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    public interface OnItemLongClickListener{
        void onItemLongClick(View view,int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
