/*
 * Wires one AutobindRecyclerAdapter to a RecyclerView or a ViewPager2 and feeds it items. Each
 * constructor sets the delegate before attaching the adapter. Every update overload first sets the
 * click listener, and in the longer two also the header and footer. It then calls updateItems
 * last, passing the items, a layout selector and the negation of fullReload. The grouped overload
 * flattens a map of groups into one list and wraps the caller's selector so that group keys get
 * their own layout.
 */
package net.zenvevik.autobind.adapters.internal;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.zenvevik.autobind.adapters.ItemLayoutSelector;
import net.zenvevik.autobind.adapters.OnItemClickedListener;

public class RecyclerBinder {
    /**
     * Created once per binder and never replaced, so every update call reconfigures the same
     * attached adapter.
     */
    private AutobindRecyclerAdapter adapter = new AutobindRecyclerAdapter();

    public RecyclerBinder(ViewPager2 viewPager, Object delegate) {
        adapter.setDelegate(delegate);
        viewPager.setAdapter(adapter);
    }

    public RecyclerBinder(RecyclerView recyclerView, Object delegate) {
        adapter.setDelegate(delegate);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Passes only the listener and the items on, leaving the adapter's header and footer as they
     * already are.
     */
    public void update(Collection<?> items, OnItemClickedListener onItemClickedListener, ItemLayoutSelector layoutSelector) {
        adapter.setOnItemClickedListener(onItemClickedListener);
        // Passes true, which is the same value the other overloads pass when fullReload is
        // false.
        adapter.updateItems(items, layoutSelector, true);
    }

    public void update(Collection<?> items, OnItemClickedListener onItemClickedListener, ItemLayoutSelector layoutSelector,
                       Object headerItem,
                       @LayoutRes int headerLayout,
                       Object footerItem,
                       @LayoutRes int footerLayout,
                       boolean fullReload) {

        adapter.setOnItemClickedListener(onItemClickedListener);
        adapter.setHeader(headerItem, headerLayout);
        adapter.setFooter(footerItem, footerLayout);
        adapter.updateItems(items, layoutSelector, !fullReload);
    }

    public void update(Map<?, ? extends List<?>> itemsMap, ItemLayoutSelector itemLayoutSelector, @LayoutRes int groupLayoutId,
                       OnItemClickedListener onItemClickedListener,
                       Object headerItem,
                       @LayoutRes int headerLayout,
                       Object footerItem,
                       @LayoutRes int footerLayout,
                       boolean fullReload) {
        // Flattening keeps the map's own key order, so {A=[a1, a2], B=[b1]} becomes [A, a1, a2, B,
        // b1]. Each key must map to a non-null list or the inner loop throws NullPointerException.
        // An empty list yields a group row with nothing after it.
        List<Object> items = new ArrayList<>();
        for (Object groupKey: itemsMap.keySet()) {
            items.add(groupKey);
            for(Object item: itemsMap.get(groupKey)) {
                items.add(item);
            }
        }
        adapter.setOnItemClickedListener(onItemClickedListener);
        adapter.setHeader(headerItem, headerLayout);
        adapter.setFooter(footerItem, footerLayout);
        // The wrapper keeps a reference to the same map, so later changes to the map alter which
        // objects it treats as group keys.
        adapter.updateItems(items, new GroupedItemLayoutSelector(itemLayoutSelector, groupLayoutId, itemsMap), !fullReload);
    }

    private class GroupedItemLayoutSelector implements ItemLayoutSelector {

        private final ItemLayoutSelector itemLayoutSelector;
        private final int groupLayoutId;
        private final Map<?, ? extends List<?>> groupedItems;

        GroupedItemLayoutSelector(
                ItemLayoutSelector itemLayoutSelector,
                @LayoutRes int groupLayoutId,
                Map<?, ? extends List<?>> groupedItems
        ) {
            this.itemLayoutSelector = itemLayoutSelector;
            this.groupLayoutId = groupLayoutId;
            this.groupedItems = groupedItems;
        }

        @Override
        public int getItemLayout(Object item) {
            // Any object that is a key in the map gets groupLayoutId, including an item equal to
            // some key; everything else goes to the caller's selector. With {A=[a1]}, A yields
            // groupLayoutId and a1 yields whatever itemLayoutSelector returns.
            if (groupedItems.containsKey(item)) {
                return groupLayoutId;
            }
            return itemLayoutSelector.getItemLayout(item);
        }
    }
}
