/*
 * Keeps the settings screen's views in step with a host fragment and a view model. Setters and
 * change notifications record what changed as bits in mDirtyFlags: 0x1 for a new host, 0x2 for a
 * new view model, 0x4, 0x8 and 0x10 when the view model reports a new selected theme, topic list
 * or app version, and 0x20 for a full rebind. executeBindings later reads and clears those bits
 * and refreshes only the views whose mask matches. The three targets are the theme label, the
 * notification switches container and the version text.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;
import net.zenvevik.observator.generated.callback.ItemLayoutSelector;

/**
 * Serves as the listener handed to the ItemLayoutSelector in mCallback1, which is created with
 * callback id 1.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements ItemLayoutSelector.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.LinearLayout notificationsContainer;
    @NonNull
    private final android.widget.TextView appVersionView;
    // listeners
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
     * 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Collects the layout's 4 bound views into an array; index 1 becomes tvThemes in the
        // superclass, and indices 0, 2 and 3 fill the private fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 2 reserves observer slots 0 and 1, which setHost and setViewModel use through
        // updateRegistration.
        super(bindingComponent, root, 2,
                (android.widget.TextView) bindings[1]);
        // initialize components
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.notificationsContainer = (android.widget.LinearLayout) bindings[2];
        this.notificationsContainer.setTag(null);
        this.appVersionView = (android.widget.TextView) bindings[3];
        this.appVersionView.setTag(null);
        this.tvThemes.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new net.zenvevik.observator.generated.callback.ItemLayoutSelector(this, 1);
        // Every mask tested in executeBindings includes 0x20, so the first pass fills all three
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 already selects every update branch.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits set after the last executeBindings cleared
            // the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an unknown id, so callers can tell that the variable does not belong
        // to this layout.
        if (BR.host == variableId) {
            setHost((net.zenvevik.observator.ui.settings.SettingsFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.observator.ui.settings.SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHost(@Nullable net.zenvevik.observator.ui.settings.SettingsFragment Host) {
        // Moves observation to the new host, so a previous host's notifications no longer reach
        // onFieldChange.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized (this) {
            // Bit 0x1 is only in mask 0x2b, so a new host refreshes only the notifications
            // container, which receives the host as an argument.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }

    public void setViewModel(@Nullable net.zenvevik.observator.ui.settings.SettingsViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is in all three masks, so a new view model refreshes every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHost((net.zenvevik.observator.ui.settings.SettingsFragment) object, fieldId);
            case 1:
                return onChangeViewModel((net.zenvevik.observator.ui.settings.SettingsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHost(net.zenvevik.observator.ui.settings.SettingsFragment object, int fieldId) {
        // Only a whole-object change matters for the host; any other field id returns false and no
        // rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(net.zenvevik.observator.ui.settings.SettingsViewModel object, int fieldId) {
        // Returning true reports the change as relevant, and the base class uses that to schedule
        // a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.selectedThemeItem) {
            // selectedThemeItem
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.notificationTopics) {
            // notificationTopics
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.appVersion) {
            // appVersion
            synchronized (this) {
                // Example: the app version changes, so the flags become 0x10; only 0x32 matches,
                // and only appVersionView gets new text.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.observator.ui.settings.SettingsFragment host = mHost;
        net.zenvevik.observator.ui.settings.ThemeItemViewModel viewModelSelectedThemeItem = null;
        java.util.List viewModelNotificationTopics = null;
        java.lang.String viewModelAppVersion = null;
        net.zenvevik.observator.ui.settings.SettingsViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedThemeItemLabel = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x26 covers view model, selected theme and full rebind; a null view model or a null
            // selected item gives a null label.
            if ((dirtyFlags & 0x26L) != 0) {

                    // read viewModel.selectedThemeItem
                    viewModelSelectedThemeItem = (viewModel != null) ? viewModel.getSelectedThemeItem() : null;

                    // read viewModel.selectedThemeItem.label
                    viewModelSelectedThemeItemLabel = (viewModelSelectedThemeItem != null) ? viewModelSelectedThemeItem.getLabel() : null;
            }
            if ((dirtyFlags & 0x2bL) != 0) {

                    // read viewModel.notificationTopics
                    viewModelNotificationTopics = (viewModel != null) ? viewModel.getNotificationTopics() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.appVersion
                    viewModelAppVersion = (viewModel != null) ? viewModel.getAppVersion() : null;
            }
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            // Runs for host, view model, topics or full-rebind bits; a null view model passes a
            // null list.
            net.zenvevik.autobind.adapters.ViewGroupDataBindingAdapters.setupViewGroupBinding(this.notificationsContainer, viewModelNotificationTopics, mCallback1, (net.zenvevik.autobind.adapters.OnItemClickedListener) null, host);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionView, viewModelAppVersion);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThemes, viewModelSelectedThemeItemLabel);
        }
    }

    public final int _internalCallbackGetItemLayout(int callbackArg_0, java.lang.Object callbackArg_1) {
        // Ignores both arguments, so every topic row uses the same switch layout.
        return R.layout.item_notification_switch;
    }
}
