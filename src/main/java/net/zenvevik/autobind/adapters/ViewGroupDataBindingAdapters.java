package net.zenvevik.autobind.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import net.zenvevik.autobind.adapters.internal.AutobindRecyclerAdapter;

/**
 * Binds a short list straight into a ViewGroup (such as a LinearLayout), without recycling.
 */
public final class ViewGroupDataBindingAdapters {

    /**
     * Replaces the children of the view with one inflated and bound layout per item, in order. A
     * null list leaves the view empty.
     */
    public static void setupViewGroupBinding(ViewGroup view, List<?> items, ItemLayoutSelector itemLayoutSelector, OnItemClickedListener itemClickedListener, Object delegate) {
        view.removeAllViews();
        if (items == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, itemLayoutSelector.getItemLayout(item), view, false);
            view.addView(binding.getRoot());
            AutobindRecyclerAdapter.bindItem(binding, item, i, itemClickedListener, delegate);
        }
    }
}
