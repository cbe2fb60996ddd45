/*
 * Binds a BulletItemViewModel to one TextView. setItem and invalidateAll only set bits in
 * mDirtyFlags under the object's lock and ask for a rebind. executeBindings later takes and clears
 * those bits, reads the item's name and colour once, and writes them to tvBullet.
 */
package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.zenvevik.observator.BR;

/**
 * Writes the bullet text and its colour. The item is a plain data class and is not observed.
 */
public class ItemArticleBulletBindingImpl extends ItemArticleBulletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemArticleBulletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the bullet text (binding_1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemArticleBulletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for change events, so onFieldChange is
        // never called for this binding.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBullet.setTag(null);
        // Tags the root so that bind(root) finds this binding instead of making a second one.
        setRootTag(root);
        // Makes the first pass write the view even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value with only the full-rebind
                // bit. Dropping a pending item bit loses nothing, because 0x2 already covers every
                // view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until a setItem or invalidateAll has gone through executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((net.zenvevik.observator.ui.highlights.BulletItemViewModel) variable);
        }
        else {
            // Any id other than item returns false, as this binding knows no other variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable net.zenvevik.observator.ui.highlights.BulletItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings rather than binding now, so several setItem calls made before
        // the next pass are bound once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock. A setItem that arrives during the pass then sets a fresh
        // bit and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.observator.ui.highlights.BulletItemViewModel item = mItem;
        java.lang.String itemName = null;
        int itemContentColor = 0;

        // Either bit needs both values. Example: after the constructor only 0x2 is set, and 0x2 &
        // 0x3 = 2, so the view is written even with no item.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the name null and the colour 0, so the text is cleared.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.contentColor
                    itemContentColor = item.getContentColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBullet, itemName);
            // Colour 0 (no item) is not a resource, so the text keeps its colour.
            if (itemContentColor != 0) {
                net.zenvevik.observator.ui.util.BindingAdapters.colorRes(this.tvBullet, itemContentColor);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
