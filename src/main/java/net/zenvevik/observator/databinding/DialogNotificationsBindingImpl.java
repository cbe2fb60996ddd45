/*
 * Fills the notification dialog's topic container from the view model's notificationTopics list.
 * Only the view model is observed: setViewModel registers it in slot 0, so its change events reach
 * onChangeViewModel, whereas a new host is seen only through setHost. Every setter or event sets a
 * bit in mDirtyFlags under the object's lock and requests a rebind. executeBindings then clears
 * the bits and hands the list, a fixed row-layout selector and the host to setupViewGroupBinding,
 * with no click listener.
 */
package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;
import net.zenvevik.observator.generated.callback.ItemLayoutSelector;

public class DialogNotificationsBindingImpl extends DialogNotificationsBinding implements ItemLayoutSelector.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_notification_dialog_title, 2);
        sViewsWithIds.put(R.id.tv_notification_dialog_description, 3);
        // Views reached by id take slots 2 to 4; slot 0 is the root and slot 1 is the topic
        // container, which carries a bound expression, so there are five slots in all.
        sViewsWithIds.put(R.id.btn_notification_dialog_dismiss, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback17;

    public DialogNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used by the view model.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerNotificationDialog.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new net.zenvevik.observator.generated.callback.ItemLayoutSelector(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; because executeBindings masks with 0xf, any set bit
                // leads to the same re-read and reapply.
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
        if (BR.host == variableId) {
            setHost((net.zenvevik.observator.ui.home.NotificationDialog) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.observator.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable net.zenvevik.observator.ui.home.NotificationDialog Host) {
        // Unlike the view model, the host is not registered for change events, so only another
        // setHost call refreshes the binding with a new host.
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.zenvevik.observator.ui.home.HomeViewModel ViewModel) {
        // Slot 0 now follows this view model, so its notificationTopics events reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.observator.ui.home.HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.observator.ui.home.HomeViewModel ViewModel, int fieldId) {
        // BR._all sets 0x1 and a notificationTopics event sets 0x4, both returning true to request
        // a rebind; any other property is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.notificationTopics) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        net.zenvevik.observator.ui.home.NotificationDialog host = mHost;
        List viewModelNotificationTopics = null;
        net.zenvevik.observator.ui.home.HomeViewModel viewModel = mViewModel;

        // Any of the four bits (0xf) re-reads the list; for example, after setHost only 0x2 is
        // set, and 0x2 & 0xf is nonzero, so the list is read again and passed with the new host; a
        // null view model gives a null list.
        if ((dirtyFlags & 0xfL) != 0) {
                // read viewModel.notificationTopics
                viewModelNotificationTopics = ((viewModel != null) ? viewModel.getNotificationTopics() : null);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            net.zenvevik.autobind.adapters.ViewGroupDataBindingAdapters.setupViewGroupBinding(this.recyclerNotificationDialog, viewModelNotificationTopics, mCallback17, (net.zenvevik.autobind.adapters.OnItemClickedListener) null, host);
        }
    }
    // callback impls
    @Override
    public final int _internalCallbackGetItemLayout(int callbackArg_0, java.lang.Object callbackArg_1) {
        // Answers the layout requests of the selector built in the constructor; both arguments are
        // ignored, so every topic row uses item_notification_switch.
        return R.layout.item_notification_switch;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): host
        flag 2 (0x4L): viewModel.notificationTopics
        flag 3 (0x8L): null
    flag mapping end*/
}
