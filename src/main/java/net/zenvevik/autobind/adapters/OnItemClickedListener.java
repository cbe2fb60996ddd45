package net.zenvevik.autobind.adapters;

import android.view.View;

/**
 * Called when the view of a bound list item is clicked, with the item and its index in the list.
 */
public interface OnItemClickedListener {
    void onItemClicked(View view, Object item, int position);
}
