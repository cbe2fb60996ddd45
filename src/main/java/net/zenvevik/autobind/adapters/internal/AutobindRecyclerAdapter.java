package net.zenvevik.autobind.adapters.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import net.zenvevik.autobind.adapters.BR;
import net.zenvevik.autobind.adapters.ItemLayoutSelector;
import net.zenvevik.autobind.adapters.OnItemClickedListener;

/**
 * Shows an optional header, the items and an optional footer, each row in its own data-binding
 * layout, which the view type is. Item rows get the variables item, position (the index in the
 * items), onClick and delegate; header and footer rows get item and delegate.
 */
public class AutobindRecyclerAdapter extends RecyclerView.Adapter<AutobindRecyclerAdapter.ViewHolder> {

    private Object delegate;
    private OnItemClickedListener onItemClickedListener;
    private Object header;
    private int headerLayout;
    private Object footer;
    private int footerLayout;
    private List<Row> rows = new ArrayList<>();

    public void setDelegate(Object delegate) {
        this.delegate = delegate;
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    /**
     * A header is shown when its layout is not 0; it takes effect with the next updateItems.
     */
    public void setHeader(Object header, @LayoutRes int headerLayout) {
        this.header = header;
        this.headerLayout = headerLayout;
    }

    /**
     * A footer is shown when its layout is not 0; it takes effect with the next updateItems.
     */
    public void setFooter(Object footer, @LayoutRes int footerLayout) {
        this.footer = footer;
        this.footerLayout = footerLayout;
    }

    /**
     * Shows the items (none for null). When animate is true the change is worked out with DiffUtil
     * and shown as item insertions, removals and moves; otherwise the whole list is reloaded.
     */
    public void updateItems(Collection<?> items, ItemLayoutSelector layoutSelector, boolean animate) {
        List<Row> newRows = new ArrayList<>();
        if (headerLayout != 0) {
            newRows.add(new Row(header, headerLayout, -1));
        }
        if (items != null) {
            int index = 0;
            for (Object item : items) {
                newRows.add(new Row(item, layoutSelector.getItemLayout(item), index++));
            }
        }
        if (footerLayout != 0) {
            newRows.add(new Row(footer, footerLayout, -1));
        }
        List<Row> oldRows = rows;
        rows = newRows;
        if (animate) {
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldRows.size();
                }

                @Override
                public int getNewListSize() {
                    return newRows.size();
                }

                @Override
                public boolean areItemsTheSame(int oldPosition, int newPosition) {
                    Row oldRow = oldRows.get(oldPosition);
                    Row newRow = newRows.get(newPosition);
                    return oldRow.layout == newRow.layout && (oldRow.index < 0) == (newRow.index < 0)
                            && Objects.equals(oldRow.item, newRow.item);
                }

                @Override
                public boolean areContentsTheSame(int oldPosition, int newPosition) {
                    // A moved item is rebound, so its position variable stays right.
                    return oldRows.get(oldPosition).index == newRows.get(newPosition).index;
                }
            }).dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).layout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Row row = rows.get(position);
        if (row.index < 0) {
            holder.binding.setVariable(BR.item, row.item);
            holder.binding.setVariable(BR.delegate, delegate);
            holder.binding.executePendingBindings();
        } else {
            bindItem(holder.binding, row.item, row.index, onItemClickedListener, delegate);
        }
    }

    /**
     * Sets the item variables of a list row and binds them at once. With a listener, a click on the
     * row's root view (or on a view bound to onClick) calls it with the item and its index.
     */
    public static void bindItem(ViewDataBinding binding, Object item, int index, OnItemClickedListener listener, Object delegate) {
        View.OnClickListener onClick = listener == null ? null : view -> listener.onItemClicked(view, item, index);
        binding.setVariable(BR.item, item);
        binding.setVariable(BR.position, index);
        binding.setVariable(BR.onClick, onClick);
        binding.setVariable(BR.delegate, delegate);
        if (onClick != null) {
            binding.getRoot().setOnClickListener(onClick);
        }
        binding.executePendingBindings();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * One row: the item, its layout and its index in the items (-1 for the header and footer).
     */
    private static class Row {
        final Object item;
        final int layout;
        final int index;

        Row(Object item, int layout, int index) {
            this.item = item;
            this.layout = layout;
            this.index = index;
        }
    }
}
