/*
 * Binds the category articles screen, fed by a host fragment and a view model: a progress linear
 * layout root and a RecyclerView. Setters and change callbacks set bits in mDirtyFlags and
 * schedule a rebind; executeBindings consumes the bits and refreshes only the dependent views. The
 * host in observer slot 0 supplies the item layout selector and the click target, wrapped in a
 * cached OnItemClickedListenerImpl. The view model in slot 1 supplies the loading state and the
 * article list. Bit 0x10 is set by invalidateAll and forces every update.
 */
package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

public class FragmentCategoryArticlesBindingImpl extends FragmentCategoryArticlesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id entry; both are found through their layout tags, giving slot 0 to
        // the root and slot 1 to the recycler.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressLinearLayout mboundView0;

    public FragmentCategoryArticlesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryArticlesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // Queues the first complete bind so the views are filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set and is replaced here; 0x10 is part of
                // every mask tested in executeBindings, so plain assignment still refreshes every
                // view.
                mDirtyFlags = 0x10L;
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
        // host
        if (BR.host == variableId) {
            setHost((net.zenvevik.observator.ui.discover.CategoryArticlesFragment) variable);
        }
        // viewModel
        else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.observator.ui.discover.CategoryArticlesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable net.zenvevik.observator.ui.discover.CategoryArticlesFragment Host) {
        // Re-registers slot 0 for the new host; a null host leaves nothing observed there.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.zenvevik.observator.ui.discover.CategoryArticlesViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in all three view model masks, so a new view model refreshes loading,
            // visibility and the list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((net.zenvevik.observator.ui.discover.CategoryArticlesFragment) object, fieldId);
            case 1 :
                return onChangeViewModel((net.zenvevik.observator.ui.discover.CategoryArticlesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.observator.ui.discover.CategoryArticlesFragment Host, int fieldId) {
        // _all
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only _all, loading and articles mark bits; other view model properties return false and do
     * not rebind.
     */
    private boolean onChangeViewModel(net.zenvevik.observator.ui.discover.CategoryArticlesViewModel ViewModel, int fieldId) {
        // _all
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // loading
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // articles
        else if (fieldId == BR.articles) {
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
        // The lock covers only the swap, so a change during this pass leaves new bits behind and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // host
        net.zenvevik.observator.ui.discover.CategoryArticlesFragment Host = mHost;
        // viewModel.loading
        boolean viewModelLoading = false;
        // viewModel.articles
        java.util.List<net.zenvevik.observator.ui.highlights.WidgetItemViewModel> viewModelArticles = null;
        // host::onArticleClicked
        net.zenvevik.autobind.adapters.OnItemClickedListener hostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener = null;
        // host.widgetsLayoutSelector
        net.zenvevik.autobind.adapters.ItemLayoutSelector hostWidgetsLayoutSelector = null;
        // viewModel
        net.zenvevik.observator.ui.discover.CategoryArticlesViewModel ViewModel = mViewModel;
        // viewModel.articles.empty
        boolean viewModelArticlesEmpty = false;

        // With a non-null host, the cached listener is created once and pointed at the current
        // host; with a null host, both the selector and the listener stay null.
        if ((dirtyFlags & 0x1bL) != 0) {
                if (Host != null) {
                    // read host.widgetsLayoutSelector
                    hostWidgetsLayoutSelector = Host.getWidgetsLayoutSelector();
                    // read host::onArticleClicked
                    hostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener = (((mHostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListenerNull == null) ? (mHostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListenerNull = new OnItemClickedListenerImpl()) : mHostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListenerNull).setValue(Host));
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = ViewModel.getLoading();
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.articles
                    viewModelArticles = ViewModel.getArticles();
                }
                // The nested mask 0x1a leaves out the host bit, so a host-only change re-reads the
                // list for the adapter but skips visibility. For example, flags 0x1 give 0x1 &
                // 0x1b = 0x1 but 0x1 & 0x1a = 0.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelArticles != null) {
                        // read viewModel.articles.empty
                        viewModelArticlesEmpty = viewModelArticles.isEmpty();
                    }
                    // read !(viewModel.articles.empty)
                    viewModelArticlesEmpty = !(viewModelArticlesEmpty);
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.mboundView0.setLoading(viewModelLoading);
        }
        // Only a full invalidate applies the loading drawable.
        if ((dirtyFlags & 0x10L) != 0) {
            net.zenvevik.observator.ui.util.BindingAdapters.progressLottieDrawable(this.mboundView0, this.mboundView0.getResources().getString(R.string.observator_loading));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.recycler, viewModelArticlesEmpty);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Passes the list, the selector and the listener; the remaining null, zero and false
            // arguments are fixed for this layout.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.recycler, viewModelArticles, hostWidgetsLayoutSelector, hostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener, null, null, 0, null, 0, false);
        }
    }
    /**
     * Adapts the listener interface to the host's onArticleClicked, holding the host in a field so
     * one instance can be reused across rebinds.
     */
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener{
            private net.zenvevik.observator.ui.discover.CategoryArticlesFragment value;
            public OnItemClickedListenerImpl setValue(net.zenvevik.observator.ui.discover.CategoryArticlesFragment value) {
                this.value = value;
                // Returning null for a null host means no listener is passed, rather than one
                // pointing at no host.
                return value == null ? null : this;
            }        @Override
        public void onItemClicked(android.view.View view, java.lang.Object p1, int p2) {
            // Forwards the clicked view, the item and the int argument unchanged to the host.
            this.value.onArticleClicked(view, p1,p2);
        }    }
    /**
     * Cached listener instance, created on the first bind that has a non-null host.
     */
    private OnItemClickedListenerImpl mHostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListenerNull;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.articles
        flag 4 (0x10L): null
    flag mapping end*/
}
