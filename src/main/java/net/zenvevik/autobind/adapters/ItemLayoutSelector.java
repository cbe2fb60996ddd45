package net.zenvevik.autobind.adapters;

import androidx.annotation.LayoutRes;

/**
 * Picks the data-binding layout that shows an item of a bound list.
 */
public interface ItemLayoutSelector {
    @LayoutRes
    int getItemLayout(Object item);
}
