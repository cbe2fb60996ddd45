/*
 * Binds a TopicItemViewModel to a row made of the name text and a divider view. setItem and
 * invalidateAll set bits in mDirtyFlags under the object's lock and ask for a rebind.
 * executeBindings takes and clears those bits, reads name and last once, and writes both views, so
 * only a new setItem or invalidateAll refreshes the row.
 */
package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.zenvevik.observator.BR;

/**
 * Writes the topic name and hides the divider under the last row. The item is a plain data class
 * and is not observed.
 */
public class ItemTopicBindingImpl extends ItemTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;

    public ItemTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the name (binding_1) and the divider (binding_2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange always returning false: no observable is
        // registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The divider has no field in ItemTopicBinding, so this class keeps its own reference for
        // executeBindings.
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTopic.setTag(null);
        // Tags the root so that bind(root) returns this binding rather than creating another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones start value. The 0x2 bit alone already
                // rewrites both views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setItem or invalidateAll is still waiting for a pass.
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
            setItem((net.zenvevik.observator.ui.highlights.TopicItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable net.zenvevik.observator.ui.highlights.TopicItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending full-rebind bit alongside the item bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Defers the work to the next pass, so repeated setItem calls bind once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets a setItem that races with the pass set a new bit and get
        // its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.observator.ui.highlights.TopicItemViewModel item = mItem;
        java.lang.String itemName = null;
        boolean itemLast = false;

        // Example: a setItem alone gives 0x1, and 0x1 & 0x3 = 1, so both values are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the name stays null and last stays false.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.last
                    itemLast = item.getLast();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The divider always receives item.last, and it gets false when there is no item.
            net.zenvevik.core.binding.BindingAdapters.setInvisible(this.mboundView2, itemLast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopic, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
