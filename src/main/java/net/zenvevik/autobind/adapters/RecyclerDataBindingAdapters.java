/*
 * Attaches a RecyclerBinder to a RecyclerView or ViewPager2 and pushes new data into it. Each
 * method first looks for a binder stored in the view's tag under R.id._autobind_tag_binder,
 * creates and stores one on the first call, then calls the matching update overload, so repeated
 * bindings reuse the same binder. All three methods share that tag key, so a view carries one
 * binder whichever method created it.
 */
package net.zenvevik.autobind.adapters;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.zenvevik.autobind.adapters.internal.RecyclerBinder;

public final class RecyclerDataBindingAdapters {
    /**
     * String constants holding attribute names; ATTR_NO_DIFF_UTIL holds fullReload, which matches
     * the boolean parameter name below.
     */
    private static final String ATTR_CLICK_LISTENER = "itemClickedListener";
    private static final String ATTR_DELEGATE = "delegate";
    private static final String ATTR_ITEMS = "bindItems";
    private static final String ATTR_HEADER_LAYOUT = "headerLayout";
    private static final String ATTR_FOOTER_LAYOUT = "footerLayout";
    private static final String ATTR_HEADER_ITEM = "headerItem";
    private static final String ATTR_FOOTER_ITEM = "footerItem";
    private static final String ATTR_ITEM_LAYOUT_SELECTOR = "itemLayoutSelector";
    private static final String ATTR_NO_DIFF_UTIL = "fullReload";

    private static final String ATTR_GROUPED_ITEMS = "bindGroupedItems";

    private static final String ATTR_GROUP_LAYOUT = "groupHeaderLayout";

    /**
     * The delegate reaches the binder only through its constructor, so a later call with a
     * different delegate leaves the stored one in place.
     */
    public static void setupViewPager2(ViewPager2 view, Collection<?> items, ItemLayoutSelector itemLayoutSelector, OnItemClickedListener itemClickedListener, Object delegate) {
        // The binder is created once and kept in the view's tag for later updates
        RecyclerBinder binder = (RecyclerBinder) view.getTag(R.id._autobind_tag_binder);
        if (binder == null) {
            binder = new RecyclerBinder(view, delegate);
            view.setTag(R.id._autobind_tag_binder, binder);
        }
        binder.update(items, itemClickedListener, itemLayoutSelector);
    }

    public static void setupRecyclerBinding(RecyclerView view, Collection<?> items, ItemLayoutSelector itemLayoutSelector, OnItemClickedListener itemClickedListener, Object delegate, Object header, int headerLayout, Object footer, int footerLayout, boolean fullReload) {
        RecyclerBinder binder = (RecyclerBinder) view.getTag(R.id._autobind_tag_binder);
        if (binder == null) {
            binder = new RecyclerBinder(view, delegate);
            view.setTag(R.id._autobind_tag_binder, binder);
        }
        // Header and footer each pair an object with a layout id, and fullReload is passed on
        // unchanged.
        binder.update(items, itemClickedListener, itemLayoutSelector, header, headerLayout, footer, footerLayout, fullReload);
    }

    /**
     * items maps each group key to its list. groupHeaderLayout is passed to update right after the
     * selector, so the argument order differs from the flat overload.
     */
    public static void setupGroupedRecyclerBinding(RecyclerView view, Map<?, ? extends List<?>> items, ItemLayoutSelector itemLayoutSelector, int groupHeaderLayout, OnItemClickedListener itemClickedListener, Object delegate, Object header, int headerLayout, Object footer, int footerLayout, boolean fullReload) {
        RecyclerBinder binder = (RecyclerBinder) view.getTag(R.id._autobind_tag_binder);
        if (binder == null) {
            binder = new RecyclerBinder(view, delegate);
            view.setTag(R.id._autobind_tag_binder, binder);
        }
        binder.update(items, itemLayoutSelector, groupHeaderLayout, itemClickedListener, header, headerLayout, footer, footerLayout, fullReload);
    }
}
