/*
 * Keeps the main screen's error banner and update panel in step with MainViewModel through a word
 * of dirty bits. setViewModel registers the model in observed slot 0 and sets bit 0x1. Property
 * changes reach onFieldChange, which sets 0x4 for errorInfo, 0x8 for versionError or 0x1 for all
 * of them, while invalidateAll sets only 0x10. executeBindings then re-reads only the view-model
 * parts whose bits are set and writes them to the views. The three click listeners are attached on
 * the 0x10 pass and look up the current view model or host only when a click arrives.
 */
package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

/**
 * Shows the error banner while viewModel.errorInfo is set and the force-update panel while
 * viewModel.versionError is set. Retry calls retryAll, skip dismisses the prompt, and download
 * opens the app's store page.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements net.zenvevik.observator.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings builds no nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The navigation host has no expression and is found by id into slot 10, after the nine
        // tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Public entry point: mapBindings walks the root once and fills the array by tag and by id,
     * then the private constructor unpacks it.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, binding_1 to binding_9 and the navigation host.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Array positions follow the binding_N tags, so containerError is slot 1, the error title slot
     * 2, its message slot 3 and btnRetry slot 4. The casts must be passed in the base
     * constructor's parameter order.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the view model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding_N marker tags now that the views have been found.
        this.btnRetry.setTag(null);
        this.btnVersionDownload.setTag(null);
        this.btnVersionSkip.setTag(null);
        this.containerError.setTag(null);
        this.containerVersionError.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvErrorMessage.setTag(null);
        this.tvErrorTitle.setTag(null);
        this.tvVersionMessage.setTag(null);
        this.tvVersionTitle.setTag(null);
        // Records this binding on the root view so a later lookup from that view can reach it.
        setRootTag(root);
        // listeners
        mCallback1 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 1);
        mCallback2 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 2);
        mCallback3 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because a full pass needs only bit 0x10: every
                // mask in executeBindings (0x1d, 0x15, 0x19, 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not been written to the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell that this layout does not declare the
        // variable. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.host == variableId) {
            setHost((net.zenvevik.observator.ui.MainActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.observator.ui.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The host is read only when download is clicked, so it is just stored.
     */
    public void setHost(@Nullable net.zenvevik.observator.ui.MainActivity Host) {
        this.mHost = Host;
    }
    public void setViewModel(@Nullable net.zenvevik.observator.ui.MainViewModel ViewModel) {
        // Moves the slot 0 observer to the new view model, so the old one stops reporting here.
        // Passing null just drops the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in both the error mask 0x15 and the version mask 0x19, so a new view
            // model refreshes both panels.
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that its viewModel variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.observator.ui.MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.observator.ui.MainViewModel ViewModel, int fieldId) {
        // 0 is any property, 16 errorInfo, 40 versionError.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.versionError) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other properties do not affect this layout, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one view model even if it is replaced
        // meanwhile.
        net.zenvevik.observator.ui.MainViewModel viewModel = mViewModel;
        net.zenvevik.observator.ui.ErrorInfo viewModelErrorInfo = null;
        boolean viewModelErrorInfoJavaLangObjectNull = false;
        java.lang.String viewModelErrorInfoTitle = null;
        java.lang.String viewModelErrorInfoMessage = null;
        net.zenvevik.observator.models.VersionCheckError viewModelVersionError = null;
        boolean viewModelVersionErrorJavaLangObjectNull = false;
        java.lang.String viewModelVersionErrorTitle = null;
        java.lang.String viewModelVersionErrorMessage = null;
        java.lang.String viewModelVersionErrorDownloadButtonText = null;
        java.lang.String viewModelVersionErrorSkipButtonText = null;
        boolean viewModelVersionErrorSkipButtonTextIsEmptyNot = false;

        // 0x1d is the union of every bit the reads below depend on: view model, errorInfo,
        // versionError and the full pass.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                    // With no view model, every value stays null or false, so both panels are
                    // hidden and their texts cleared.
                    if (viewModel != null) {
                        // read viewModel.errorInfo
                        viewModelErrorInfo = viewModel.getErrorInfo();
                    }
                    // read viewModel.errorInfo != null
                    viewModelErrorInfoJavaLangObjectNull = (viewModelErrorInfo) != (null);
                    if (viewModelErrorInfo != null) {
                        // read viewModel.errorInfo.title
                        viewModelErrorInfoTitle = viewModelErrorInfo.getTitle();
                        // read viewModel.errorInfo.message
                        viewModelErrorInfoMessage = viewModelErrorInfo.getMessage();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    // With no view model or no version error, the skip text stays null and the
                    // skip flag false.
                    if (viewModel != null) {
                        // read viewModel.versionError
                        viewModelVersionError = viewModel.getVersionError();
                    }
                    // read viewModel.versionError != null
                    viewModelVersionErrorJavaLangObjectNull = (viewModelVersionError) != (null);
                    if (viewModelVersionError != null) {
                        // read viewModel.versionError.title
                        viewModelVersionErrorTitle = viewModelVersionError.getTitle();
                        // read viewModel.versionError.message
                        viewModelVersionErrorMessage = viewModelVersionError.getMessage();
                        // read viewModel.versionError.downloadButtonText
                        viewModelVersionErrorDownloadButtonText = viewModelVersionError.getDownloadButtonText();
                        // read viewModel.versionError.skipButtonText
                        viewModelVersionErrorSkipButtonText = viewModelVersionError.getSkipButtonText();
                    }
                    // read !viewModel.versionError.skipButtonText.isEmpty(); an empty text (no
                    // skip offered) hides the skip button.
                    if (viewModelVersionErrorSkipButtonText != null) {
                        viewModelVersionErrorSkipButtonTextIsEmptyNot = !viewModelVersionErrorSkipButtonText.isEmpty();
                    }
            }
        }
        // The listeners are fixed objects, so they are attached only on the full pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnRetry.setOnClickListener(mCallback1);
            this.btnVersionDownload.setOnClickListener(mCallback2);
            this.btnVersionSkip.setOnClickListener(mCallback3);
        }
        // The banner is visible exactly when errorInfo is non-null. Otherwise its title and
        // message are set to null.
        if ((dirtyFlags & 0x15L) != 0) {
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.containerError, viewModelErrorInfoJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorMessage, viewModelErrorInfoMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvErrorTitle, viewModelErrorInfoTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Example: a skip text of "" gives false, so the skip button is hidden, while any
            // non-empty text shows it with that label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnVersionDownload, viewModelVersionErrorDownloadButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnVersionSkip, viewModelVersionErrorSkipButtonText);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.btnVersionSkip, viewModelVersionErrorSkipButtonTextIsEmptyNot);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.containerVersionError, viewModelVersionErrorJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionMessage, viewModelVersionErrorMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionTitle, viewModelVersionErrorTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each generated OnClickListener received in the constructor: 1
        // retry, 2 download, 3 skip.
        switch(sourceId) {
            case 1: {
                // viewModel.retryAll()
                net.zenvevik.observator.ui.MainViewModel viewModel = mViewModel;
                // A click before any view model is set does nothing.
                if ((viewModel) != (null)) {
                    viewModel.retryAll();
                }
                break;
            }
            case 2: {
                // IntentsKt.browse(host, "https://play.google.com/store/apps/details?id=" + host.packageName, false)
                net.zenvevik.observator.ui.MainActivity host = mHost;
                // The page address is built from the host's package name at click time. Without a
                // host the click is ignored.
                if ((host) != (null)) {
                    net.zenvevik.core.util.IntentsKt.browse(host, "https://play.google.com/store/apps/details?id=" + host.getPackageName(), false);
                }
                break;
            }
            case 3: {
                // viewModel.dismissVersionCheckError()
                net.zenvevik.observator.ui.MainViewModel viewModel = mViewModel;
                // Skip has the same guard, so it is inert without a view model.
                if ((viewModel) != (null)) {
                    viewModel.dismissVersionCheckError();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): host
        flag 2 (0x4L): viewModel.errorInfo
        flag 3 (0x8L): viewModel.versionError
        flag 4 (0x10L): null
    flag mapping end*/
}
