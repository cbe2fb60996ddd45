/*
 * Drives the placeholder card's progress layout from the item's loading flag. Setting the item or
 * changing its loading property sets dirty bits and requests a rebind. executeBindings then takes
 * and clears those bits and applies them to the two mapped views. Bits: 0x1 item replaced, 0x2
 * item.loading changed, 0x4 full refresh set by invalidateAll.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

public class ItemArticleDetailPlaceholderBindingImpl extends ItemArticleDetailPlaceholderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView1;

    public ItemArticleDetailPlaceholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are located in the hierarchy: index 0 the card and index 1 the progress
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemArticleDetailPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the item under id 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with 0x4, so the first pass also sets the loading drawable text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits instead of ORing them, because 0x4 alone already triggers
            // every binding below.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setItem((net.zenvevik.observator.ui.articledetail.ArticleDetailPlaceholderItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailPlaceholderItemViewModel Item) {
        // Moves the property observer from the previous item to the new one, so its loading
        // changes arrive in onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((net.zenvevik.observator.ui.articledetail.ArticleDetailPlaceholderItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(net.zenvevik.observator.ui.articledetail.ArticleDetailPlaceholderItemViewModel Item, int fieldId) {
        // BR._all is treated like replacing the item. Both that case and BR.loading fall under
        // mask 0x7, so both re-apply the loading state.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // item.loading
        else if (fieldId == BR.loading) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change made during the pass schedules
        // another rebind instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemLoading = false;
        net.zenvevik.observator.ui.articledetail.ArticleDetailPlaceholderItemViewModel Item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null item leaves itemLoading false, so the progress layout shows its content
                // rather than the loading state.
                if (Item != null) {
                    // read item.loading
                    itemLoading = Item.getLoading();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setLoading(itemLoading);
        }
        // The loading text does not depend on the item, so it is set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            net.zenvevik.observator.ui.util.BindingAdapters.progressLottieDrawable(this.mboundView1, this.mboundView1.getResources().getString(R.string.observator_loading));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
