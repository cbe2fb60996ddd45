/*
 * Binds the live-details screen to a LiveDetailsFragment host and a LiveDetailsViewModel. setHost
 * and setViewModel register each as an observable local field, set a dirty bit and request a
 * rebind, and property changes reported later through onFieldChange set further bits.
 * executeBindings takes and clears the bits under the object's lock and reads only the getters
 * whose bits are set. It then pushes the results into the loader containers, the player and the
 * recycler. Recycler item clicks reach the host through a reused OnItemClickedListenerImpl, and
 * player clicks reach it through mCallback16 and _internalCallbackOnClick.
 */
package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

public class FragmentLiveDetailsBindingImpl extends FragmentLiveDetailsBinding implements net.zenvevik.observator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only toolbar and iv_live are looked up by id, in slots 4 and 5. Slots 0 to 3 hold the
        // root, player container, player and recycler.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_live, 5);
    }
    // views
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressLinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private OnItemClickedListenerImpl mHostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener;

    public FragmentLiveDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLiveDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Tags on the views found by tag are cleared once they sit in the array. The toolbar and
        // iv_live were found by id and are left as they are.
        this.containerPlayer.setTag(null);
        this.mboundView0 = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerView.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 marks a full rebind. Every mask in executeBindings includes it, and
                // only this bit triggers the lottie drawable and full-screen listener setup.
                mDirtyFlags = 0x20L;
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
            setHost((net.zenvevik.observator.ui.livedetail.LiveDetailsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.observator.ui.livedetail.LiveDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable net.zenvevik.observator.ui.livedetail.LiveDetailsFragment Host) {
        // Registering the host as local field 0 makes its later property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.zenvevik.observator.ui.livedetail.LiveDetailsViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((net.zenvevik.observator.ui.livedetail.LiveDetailsFragment) object, fieldId);
            case 1 :
                return onChangeViewModel((net.zenvevik.observator.ui.livedetail.LiveDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps host events to bits: field id 0 (the whole object) sets 0x1, and id 11 sets 0x4. Of the
     * masks, only 0x25 includes 0x4, so such an event refreshes displayLoader alone.
     */
    private boolean onChangeHost(net.zenvevik.observator.ui.livedetail.LiveDetailsFragment Host, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 11: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * For the view model, id 0 sets 0x2, id 23 sets 0x8 and id 13 sets 0x10. Besides the outer
     * 0x3b guard, 0x8 appears only in the 0x2a loading mask, and 0x10 only in the 0x33 recycler
     * mask. Any other id sets nothing and returns false.
     */
    private boolean onChangeViewModel(net.zenvevik.observator.ui.livedetail.LiveDetailsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 23: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 13: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes arriving while views are written
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the host or view model is null, so the views then get false or
        // null.
        boolean viewModelLoading = false;
        boolean hostDisplayLoader = false;
        net.zenvevik.autobind.adapters.ItemLayoutSelector hostGetWidgetsLayoutSelector = null;
        java.util.List<net.zenvevik.observator.ui.livedetail.LiveWidget> viewModelDisplayWidgets = null;
        net.zenvevik.observator.ui.livedetail.LiveDetailsViewModel viewModel = mViewModel;
        net.zenvevik.observator.ui.livedetail.LiveDetailsFragment host = mHost;
        net.zenvevik.autobind.adapters.OnItemClickedListener hostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener = null;

        // Example: a view model event with id 23 leaves 0x8. Both 0x8 & 0x3b and 0x8 & 0x2a are
        // nonzero, but 0x8 & 0x33 is zero. So only loading is read, and only mboundView0's loading
        // state is set.
        if ((dirtyFlags & 0x3bL) != 0) {

                if ((dirtyFlags & 0x2aL) != 0 && viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                if ((dirtyFlags & 0x33L) != 0 && viewModel != null) {
                    // read viewModel.displayWidgets
                    viewModelDisplayWidgets = viewModel.getDisplayWidgets();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

                if (host != null) {
                    // read host.displayLoader
                    hostDisplayLoader = host.getDisplayLoader();
                }
        }
        if ((dirtyFlags & 0x33L) != 0) {

                if (host != null) {
                    // read host::getWidgetsLayoutSelector
                    hostGetWidgetsLayoutSelector = host.getWidgetsLayoutSelector();
                    // read host::onArticleClicked
                    hostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener = (((mHostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener == null) ? (mHostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener = new OnItemClickedListenerImpl()) : mHostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener).setValue(host));
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.containerPlayer.setLoading(hostDisplayLoader);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full invalidation, so the loading text and the player's click
            // listener are installed once per invalidateAll.
            net.zenvevik.observator.ui.util.BindingAdapters.progressLottieDrawable(this.containerPlayer, this.containerPlayer.getResources().getString(R.string.observator_loading));
            net.zenvevik.observator.ui.util.BindingAdapters.setFullScreenClickListener(this.playerView, this.mCallback16);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView0.setLoading(viewModelLoading);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // The list, layout selector, click listener and host are all recomputed under 0x33. So
            // a change to the host or to the widget list refreshes all four together.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.recycler, viewModelDisplayWidgets, hostGetWidgetsLayoutSelector, hostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener, host, null, 0, null, 0, false);
        }
    }
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener {
        private net.zenvevik.observator.ui.livedetail.LiveDetailsFragment value;
        public OnItemClickedListenerImpl setValue(net.zenvevik.observator.ui.livedetail.LiveDetailsFragment value) {
            this.value = value;
            // Returns null for a null host, so a caller gets no listener rather than one with
            // nothing to forward to.
            return value == null ? null : this;
        }

        @Override
        public void onItemClicked(android.view.View view, java.lang.Object item, int position) {
            value.onArticleClicked(view, item, position);
        }
    }
    /**
     * sourceId is not checked, since mCallback16 is the only callback here. The click is dropped
     * when no host is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        net.zenvevik.observator.ui.livedetail.LiveDetailsFragment host = mHost;
        boolean hostJavaLangObjectNull = false;



        hostJavaLangObjectNull = (host) != (null);
        if (hostJavaLangObjectNull) {

            host.onFullScreenClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
