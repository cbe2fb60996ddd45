package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.zenvevik.observator.BR;

/**
 * The switch shows the topic name and is two-way bound to item.enabled. A tap first toggles the
 * switch, which writes the new state into the item through the inverse listener, and only then
 * reaches onClick, so the delegate's onNotificationTopicToggle sees the state the user picked.
 */
public class ItemNotificationSwitchBindingImpl extends ItemNotificationSwitchBinding implements net.zenvevik.observator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener swAnnouncesandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.enabled
            //         is item.setEnabled((boolean) callbackArg_0)
            boolean callbackArg_0 = swAnnounces.isChecked();
            // localize variables for thread safety
            // item
            net.zenvevik.observator.ui.home.NotificationTopicViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setEnabled(((boolean) (callbackArg_0)));
            }
        }
    };

    public ItemNotificationSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the switch (binding_1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemNotificationSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 observes the item, 1 the delegate.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swAnnounces.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((net.zenvevik.observator.ui.home.NotificationTopicViewModel) variable);
        }
        else if (BR.delegate == variableId) {
            setDelegate((net.zenvevik.observator.ui.settings.SettingsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable net.zenvevik.observator.ui.home.NotificationTopicViewModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setDelegate(@Nullable net.zenvevik.observator.ui.settings.SettingsFragment Delegate) {
        updateRegistration(1, Delegate);
        this.mDelegate = Delegate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((net.zenvevik.observator.ui.home.NotificationTopicViewModel) object, fieldId);
            case 1 :
                return onChangeDelegate((net.zenvevik.observator.ui.settings.SettingsFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(net.zenvevik.observator.ui.home.NotificationTopicViewModel Item, int fieldId) {
        // 0 is any property, 14 is enabled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.enabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDelegate(net.zenvevik.observator.ui.settings.SettingsFragment Delegate, int fieldId) {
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
        net.zenvevik.observator.ui.home.NotificationTopicViewModel item = mItem;
        boolean itemEnabled = false;
        net.zenvevik.observator.models.NotificationTopic itemNotificationTopic = null;
        java.lang.String itemNotificationTopicName = null;

        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                    if (item != null) {
                        // read item.enabled
                        itemEnabled = item.getEnabled();
                    }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                    if (item != null) {
                        // read item.notificationTopic
                        itemNotificationTopic = item.getNotificationTopic();
                    }
                    if (itemNotificationTopic != null) {
                        // read item.notificationTopic.name
                        itemNotificationTopicName = itemNotificationTopic.getName();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setChecked skips a switch that already shows the value, so the inverse listener
            // does not loop.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swAnnounces, itemEnabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.swAnnounces.setOnClickListener(mCallback1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.swAnnounces, (android.widget.CompoundButton.OnCheckedChangeListener)null, swAnnouncesandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swAnnounces, itemNotificationTopicName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        net.zenvevik.observator.ui.home.NotificationTopicViewModel item = mItem;
        // delegate
        net.zenvevik.observator.ui.settings.SettingsFragment delegate = mDelegate;
        // A null delegate (the first-run dialog sets none) drops the click; the inverse listener
        // has already stored the new state in the item.
        if ((delegate) != (null)) {
            delegate.onNotificationTopicToggle(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): delegate
        flag 2 (0x4L): item.enabled
        flag 3 (0x8L): null
    flag mapping end*/
}
