/*
 * Writes three texts of a highlight item into the layout's text views and keeps them current while
 * the item changes. setItem registers the item in local field 0 and marks bit 0x1, property
 * changes reach onFieldChange, which marks one bit per text, and invalidateAll marks 0x10.
 * executeBindings then takes and clears the bits under the lock. It rewrites only the views whose
 * mask holds a set bit, and reads each text from the item only for those views.
 */
package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.zenvevik.observator.BR;

/**
 * Writes the live, prime-time and prime-time hour texts. The item is observed in slot 0, so a
 * change of one text rewrites only that view.
 */
public class LayoutHighlightBindingImpl extends LayoutHighlightBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found by its binding tag, none by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutHighlightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three texts (binding_1 to binding_3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutHighlightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the item.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to find the views are cleared, and setRootTag then marks the root with
        // this binding so bind on the same view can return it.
        this.mboundView0.setTag(null);
        this.tvLive.setTag(null);
        this.tvPrimeTime.setTag(null);
        this.tvPrimeTimeHour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped; 0x10 lies in
                // every write mask, so all three texts are rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any marked bit until executeBindings clears the field.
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
        if (BR.item == variableId) {
            setItem((net.zenvevik.observator.ui.highlights.HighlightInfoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable net.zenvevik.observator.ui.highlights.HighlightInfoItemViewModel Item) {
        // Moves the change listener in slot 0 from the old item to the new one before the field is
        // set; a null item leaves nothing observed.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class request a rebind; an unknown slot or property
        // returns false and nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((net.zenvevik.observator.ui.highlights.HighlightInfoItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(net.zenvevik.observator.ui.highlights.HighlightInfoItemViewModel Item, int fieldId) {
        // 0 is any property, 22 live, 29 primeTime, 30 primeTimeHour.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.live) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.primeTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.primeTimeHour) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a bit set afterwards, from another thread,
        // stays for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.observator.ui.highlights.HighlightInfoItemViewModel item = mItem;
        java.lang.String itemLive = null;
        java.lang.String itemPrimeTime = null;
        java.lang.String itemPrimeTimeHour = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x13 is item, live and invalidate. Example: only primeTime changed, so dirtyFlags is
            // 0x4; 0x4 & 0x13 and 0x4 & 0x19 are 0 while 0x4 & 0x15 is 0x4, so only tvPrimeTime is
            // read and written.
            if ((dirtyFlags & 0x13L) != 0) {
                    // With no item the locals stay null and null is passed to each setText.
                    if (item != null) {
                        // read item.live
                        itemLive = item.getLive();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    if (item != null) {
                        // read item.primeTime
                        itemPrimeTime = item.getPrimeTime();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (item != null) {
                        // read item.primeTimeHour
                        itemPrimeTimeHour = item.getPrimeTimeHour();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLive, itemLive);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimeTime, itemPrimeTime);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimeTimeHour, itemPrimeTimeHour);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.live
        flag 2 (0x4L): item.primeTime
        flag 3 (0x8L): item.primeTimeHour
        flag 4 (0x10L): null
    flag mapping end*/
}
