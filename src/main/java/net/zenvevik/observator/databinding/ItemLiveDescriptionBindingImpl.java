/*
 * Binds a LiveDescriptionWidget to a two-view layout by copying its description into the text
 * view. setItem and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and, if either bit is
 * set, reads the description and writes it to tvDescription. The constructor maps both views and
 * then calls invalidateAll, so the first binding pass always runs.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.zenvevik.observator.BR;

public class ItemLiveDescriptionBindingImpl extends ItemLiveDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout descriptionContainer;
    @NonNull
    private final android.widget.TextView tvDescription;

    public ItemLiveDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array, with slot 0 holding the root container and slot 1
        // the description text view. There are no included layouts and no id table, so both views
        // are found by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLiveDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.descriptionContainer = (android.widget.LinearLayout) bindings[0];
        this.descriptionContainer.setTag(null);
        this.tvDescription = (android.widget.TextView) bindings[1];
        this.tvDescription.setTag(null);
        setRootTag(root);
        // The dirty-flag field initializer has already run at this point, so this call replaces
        // its all-ones value with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted and any other id returns false. A value of the wrong type fails
        // at the cast.
        if (BR.item == variableId) {
            setItem((net.zenvevik.observator.ui.livedetail.LiveDescriptionWidget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable net.zenvevik.observator.ui.livedetail.LiveDescriptionWidget Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setItem that arrives during
        // binding therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.observator.ui.livedetail.LiveDescriptionWidget item = mItem;
        java.lang.String itemDescription = null;

        // Mask 0x3 covers both the item bit (0x1, from setItem) and the invalidate bit (0x2). For
        // example, after setItem alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the text is
        // rebound. A null item leaves itemDescription null, and that null is still passed to
        // setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, itemDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
