/*
 * Binds a feed category row. It shows the item's name in the text view, colours that text with the
 * selected or the primary colour resource depending on item.selected, and passes the same flag to
 * the visibility of both image views. The item is registered in slot 0: a selected notice sets bit
 * 0x4 and a whole-object notice sets bit 0x1. Each then leads to an executeBindings pass that
 * refreshes only the views tied to the dirty bits. The delegate is stored but never read while
 * binding.
 */
package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

public class ItemFeedCategoryBindingImpl extends ItemFeedCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemFeedCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four bound views: index 0 is the FrameLayout root, index 1 the name text, and
        // indexes 2 and 3 the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFeedCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved. Slot 0 carries the item, and onFieldChange treats
        // slot 1 as the delegate.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone gives a full refresh because it lies inside both masks, 0x9 and
                // 0xd, used in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((net.zenvevik.observator.ui.feed.FeedCategoryItemViewModel) variable);
        }
        else if (BR.delegate == variableId) {
            setDelegate((net.zenvevik.observator.ui.feed.FeedFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable net.zenvevik.observator.ui.feed.FeedCategoryItemViewModel Item) {
        // The item is registered before it is stored, so its later property notices go through
        // onFieldChange. The new item replaces whatever slot 0 observed before.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setDelegate(@Nullable net.zenvevik.observator.ui.feed.FeedFragment Delegate) {
        // Stores the reference only. No dirty bit, notice or rebind follows, and executeBindings
        // does not read the delegate.
        this.mDelegate = Delegate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((net.zenvevik.observator.ui.feed.FeedCategoryItemViewModel) object, fieldId);
            case 1 :
                return onChangeDelegate((net.zenvevik.observator.ui.feed.FeedFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(net.zenvevik.observator.ui.feed.FeedCategoryItemViewModel Item, int fieldId) {
        // A whole-object notice marks bit 0x1, so the name, colour and visibility are all redone.
        // Any other property id except selected returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            // A selected notice marks only 0x4. That bit lies in mask 0xd but not in 0x9, so the
            // colour and image visibility update while the name text is left alone.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDelegate(net.zenvevik.observator.ui.feed.FeedFragment Delegate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        boolean itemSelected = false;
        net.zenvevik.observator.ui.feed.FeedCategoryItemViewModel item = mItem;
        int itemSelectedFeedCategorySelectedMboundView1AndroidColorFeedTextPrimary = 0;

        // Mask 0xd joins item (0x1), selected (0x4) and full refresh (0x8). For example, a
        // selected notice gives 0x4: selected is read again, and since 0x4 & 0x9 is 0 the name is
        // neither read nor written.
        if ((dirtyFlags & 0xdL) != 0) {



                if (item != null) {
                    if ((dirtyFlags & 0x9L) != 0) {
                        // read item.name
                        itemName = item.getName();
                    }
                    // read item.selected
                    itemSelected = item.getSelected();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.selected ? R.color.feed_category_selected : R.color.feed_text_primary
                itemSelectedFeedCategorySelectedMboundView1AndroidColorFeedTextPrimary = ((itemSelected) ? (getColorFromResource(mboundView1, R.color.feed_category_selected)) : (getColorFromResource(mboundView1, R.color.feed_text_primary)));
        }
        // The name is written only for the item or full-refresh bits, so a selection change never
        // clears it.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
        // With a null item itemSelected stays false, so the text takes the primary colour and both
        // images receive false.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setTextColor(itemSelectedFeedCategorySelectedMboundView1AndroidColorFeedTextPrimary);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView2, itemSelected);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView3, itemSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): delegate
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
    flag mapping end*/
}
