/*
 * Binds an attachment row. On each rebind it loads the image at the item's file path into the
 * image view, writes the item's size and name into the two text views, and wires the remove button
 * to a click callback that hands the current item to the delegate fragment. Each setter records
 * the new value, sets a bit in mDirtyFlags under the object lock and requests a rebind;
 * executeBindings later takes the bits and updates only the views whose inputs are dirty. The
 * delegate is registered for change notices in slot 0, but the item is not observed.
 */
package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.zenvevik.observator.BR;

public class ItemAttachmentBindingImpl extends ItemAttachmentBinding implements net.zenvevik.observator.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ItemAttachmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for five bound views and returns them in an array indexed by
        // binding position. Both the include table and the id table are null, so only those tagged
        // views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAttachmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and setDelegate uses it as slot 0. Array indexes 4, 3
        // and 2 become btnRemove, size and title, index 0 the LinearLayout root and index 1 the
        // image.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (net.zenvevik.ui.views.ExTextView) bindings[3]
            , (net.zenvevik.ui.views.ExTextView) bindings[2]
            );
        // Clearing each view's tag removes the marker the layout used for lookup. setRootTag then
        // stores this binding on the root so bind() can find it later.
        this.btnRemove.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.size.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but every check in executeBindings masks with 0x4 or 0x6,
                // so the click listener, the image and both texts are all rebound.
                mDirtyFlags = 0x4L;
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
        // Dispatches by BR id and returns false for any id this layout does not declare. A value
        // of the wrong type fails the cast with a ClassCastException.
        if (BR.item == variableId) {
            setItem((net.zenvevik.observator.ui.observator.AttachmentItemViewModel) variable);
        }
        else if (BR.delegate == variableId) {
            setDelegate((net.zenvevik.observator.ui.observator.ObserverFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable net.zenvevik.observator.ui.observator.AttachmentItemViewModel Item) {
        // No registration is made for the item, so only this call marks bit 0x2. A later change
        // inside the item does not trigger a rebind.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setDelegate(@Nullable net.zenvevik.observator.ui.observator.ObserverFragment delegate) {
        // Registers the delegate in local slot 0 so its change notices reach onFieldChange. The
        // new value replaces whatever that slot observed before.
        updateRegistration(0, delegate);
        this.mDelegate = delegate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.delegate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDelegate((net.zenvevik.observator.ui.observator.ObserverFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDelegate(net.zenvevik.observator.ui.observator.ObserverFragment Delegate, int fieldId) {
        // Only a whole-object notice (BR._all) sets bit 0x1. Bit 0x1 lies in neither mask used by
        // executeBindings, because the delegate is read only when the button is clicked.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A setter racing with this pass
        // therefore sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        net.zenvevik.observator.ui.observator.AttachmentItemViewModel item = mItem;
        java.lang.String imagePathGetPath = null;
        java.lang.String itemSize = null;
        net.zenvevik.observator.ui.observator.ObserverFragment delegate = mDelegate;
        java.io.File itemFile = null;

        // Mask 0x6 covers item (0x2) and full refresh (0x4). For example, after setItem alone
        // dirtyFlags is 0x2, so name, size and file are read again. A null item or a null file
        // leaves these values null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.size
                    itemSize = item.getSize();
                    // read item.file
                    itemFile = item.getFile();
                }


                if (itemFile != null) {
                    // read item.file.path
                    imagePathGetPath = itemFile.getPath();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnRemove.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The path passed to setImageUrl is null whenever the item or its file is null.
            net.zenvevik.observator.ui.util.BindingAdapters.setImageUrl(this.mboundView1, imagePathGetPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, itemSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        net.zenvevik.observator.ui.observator.AttachmentItemViewModel item = mItem;
        // delegate != null
        boolean delegateJavaLangObjectNull = false;
        // delegate
        net.zenvevik.observator.ui.observator.ObserverFragment delegate = mDelegate;



        // Both fields are read once into locals, so a setter on another thread cannot swap them
        // between the check and the call. With no delegate the tap is ignored, but a null item is
        // still forwarded.
        delegateJavaLangObjectNull = (delegate) != (null);
        if (delegateJavaLangObjectNull) {




            delegate.onImageRemovedClicked(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): delegate
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
