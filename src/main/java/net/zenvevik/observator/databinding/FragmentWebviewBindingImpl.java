/*
 * Binds the web view screen's progress layout to the host fragment's loading flag. Dirty bits are
 * 0x1 for a new host, 0x2 when the host reports loading, and 0x4 for a full rebind.
 * executeBindings takes and clears these bits under the lock and re-reads loading when any bit is
 * set. It applies the progress drawable only on a full rebind.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

public class FragmentWebviewBindingImpl extends FragmentWebviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar and web view are located by id at indices 2 and 3; they are only exposed
        // through the superclass and never bound.
        sViewsWithIds.put(net.zenvevik.observator.R.id.toolbar, 2);
        sViewsWithIds.put(net.zenvevik.observator.R.id.web_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressFrameLayout progressLayout;
    private long mDirtyFlags = -1L;

    public FragmentWebviewBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentWebviewBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // One observer slot, slot 0, for the host.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.webkit.WebView) bindings[3]
                );
        // initialize components
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[1];
        this.progressLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass both reads loading and applies the drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.host == variableId) {
            setHost((net.zenvevik.observator.ui.webview.WebViewFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHost(@Nullable net.zenvevik.observator.ui.webview.WebViewFragment Host) {
        // The host itself is observed, because loading is read directly from it rather than from a
        // view model.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHost((net.zenvevik.observator.ui.webview.WebViewFragment) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHost(net.zenvevik.observator.ui.webview.WebViewFragment object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.loading) {
            // loading
            synchronized (this) {
                // Example: the host reports loading and the flags become 0x2; 0x7 matches, so
                // setLoading runs, but 0x4 does not, so the drawable is left unchanged.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.observator.ui.webview.WebViewFragment host = mHost;
        boolean loading = false;

        // A null host counts as not loading, and false is passed to setLoading.
        if ((dirtyFlags & 0x7L) != 0) {


                // read host.loading
                loading = (host != null) ? host.getLoading() : false;
        }
        // Uses the same mask as the read, so the value just read is always applied.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressLayout.setLoading(loading);
        }
        // Only a full rebind reapplies the drawable with the loading string.
        if ((dirtyFlags & 0x4L) != 0) {

            net.zenvevik.observator.ui.util.BindingAdapters.progressLottieDrawable(this.progressLayout, this.progressLayout.getResources().getString(R.string.observator_loading));
        }
    }
}
