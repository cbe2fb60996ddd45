/*
 * Drives the tag details screen, which has a tag name text, a progress layout, an empty
 * placeholder and an article list, fed by a view model and a host fragment. Setters and view model
 * notifications set bits in mDirtyFlags: 0x1 host, 0x2 view model, 0x4 tag name, 0x8 loading, 0x10
 * articles and 0x20 full rebind. executeBindings clears the bits and updates only the views whose
 * mask matches. Article clicks go from the list setup through a cached OnItemClickedListenerImpl
 * to the host's onArticleClicked.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;
import net.zenvevik.observator.generated.callback.ItemLayoutSelector;

public class FragmentTagDetailsBindingImpl extends FragmentTagDetailsBinding implements ItemLayoutSelector.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Gives the toolbar index 5 by id, so it is captured for the superclass field but receives
        // no bound values.
        sViewsWithIds.put(net.zenvevik.observator.R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView tagNameView;
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressFrameLayout progressLayout;
    @NonNull
    private final android.widget.FrameLayout emptyView;
    // listeners
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback1;
    /**
     * Created lazily on the first pass that has a host, then kept, so every rebind hands the same
     * listener instance to the list.
     */
    private OnItemClickedListenerImpl onArticleClickedListener;
    private long mDirtyFlags = -1L;

    public FragmentTagDetailsBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots: 0 root frame, 1 tag name, 2 progress layout, 3 recycler, 4 empty view, 5
        // toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentTagDetailsBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 2,
                (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                );
        // initialize components
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.tagNameView = (android.widget.TextView) bindings[1];
        this.tagNameView.setTag(null);
        this.progressLayout = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[2];
        this.progressLayout.setTag(null);
        this.emptyView = (android.widget.FrameLayout) bindings[4];
        this.emptyView.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new net.zenvevik.observator.generated.callback.ItemLayoutSelector(this, 1);
        // Every mask in executeBindings includes 0x20, so the first pass sets all views and
        // applies the progress drawable; later passes repeat the drawable only after another
        // invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
            setHost((net.zenvevik.observator.ui.tagdetails.TagDetailsFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.observator.ui.tagdetails.TagDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHost(@Nullable net.zenvevik.observator.ui.tagdetails.TagDetailsFragment Host) {
        // Uses slot 0; registering a new host stops observation of the old one.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized (this) {
            // Bit 0x1 is only in mask 0x33, so a new host reruns only the list setup, with a
            // listener pointed at the new host.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }

    public void setViewModel(@Nullable net.zenvevik.observator.ui.tagdetails.TagDetailsViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 is in every mask except the lone 0x20, so a new view model refreshes all bound
            // values but not the progress drawable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHost((net.zenvevik.observator.ui.tagdetails.TagDetailsFragment) object, fieldId);
            case 1:
                return onChangeViewModel((net.zenvevik.observator.ui.tagdetails.TagDetailsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHost(net.zenvevik.observator.ui.tagdetails.TagDetailsFragment object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(net.zenvevik.observator.ui.tagdetails.TagDetailsViewModel object, int fieldId) {
        // Each named property maps to its own bit, so a notification refreshes only the views that
        // depend on that property.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.tagName) {
            // tagName
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.loading) {
            // loading
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.articles) {
            // articles
            synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.observator.ui.tagdetails.TagDetailsFragment host = mHost;
        java.lang.String viewModelTagName = null;
        boolean articlesNotEmpty = false;
        boolean viewModelLoading = false;
        net.zenvevik.observator.ui.tagdetails.TagDetailsViewModel viewModel = mViewModel;
        java.util.List<net.zenvevik.observator.ui.highlights.ArticleItemViewModel> viewModelArticles = null;
        boolean articlesEmpty = false;
        OnItemClickedListenerImpl hostOnArticleClicked = null;

        // Example: the articles notify and the flags become 0x10; 0x33 matches, and with a
        // non-null host the cached listener is pointed at it before the list is rebound.
        if ((dirtyFlags & 0x33L) != 0 && host != null) {
            // read host::onArticleClicked, reusing the cached listener
            if (this.onArticleClickedListener == null) {
                this.onArticleClickedListener = new OnItemClickedListenerImpl();
            }
            // setValue returns the listener itself here because host is non-null; with a null host
            // this block is skipped and the list gets a null listener.
            hostOnArticleClicked = this.onArticleClickedListener.setValue(host);
        }
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x2a covers view model, loading and full rebind; a null view model counts as not
            // loading.
            if ((dirtyFlags & 0x2aL) != 0) {

                    // read viewModel.loading
                    viewModelLoading = (viewModel != null) ? viewModel.getLoading() : false;
            }
            if ((dirtyFlags & 0x33L) != 0) {

                    // read viewModel.articles
                    viewModelArticles = (viewModel != null) ? viewModel.getArticles() : null;


                // Emptiness is only needed for the visibility toggles (0x32), not when only the
                // host changed; a null list counts as not empty, so the recycler stays visible and
                // the empty view stays hidden.
                if ((dirtyFlags & 0x32L) != 0) {

                        // read articles.isEmpty()
                        articlesEmpty = (viewModelArticles) != null ? viewModelArticles.isEmpty() : false;

                        // read !articles.isEmpty()
                        articlesNotEmpty = !articlesEmpty;
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    // read viewModel.tagName
                    viewModelTagName = (viewModel != null) ? viewModel.getTagName() : null;
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagNameView, viewModelTagName);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.progressLayout.setLoading(viewModelLoading);
        }
        // Only the full-rebind bit applies the progress layout's drawable, which is passed the
        // loading string resource.
        if ((dirtyFlags & 0x20L) != 0) {

            net.zenvevik.observator.ui.util.BindingAdapters.progressLottieDrawable(this.progressLayout, this.progressLayout.getResources().getString(R.string.observator_loading));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both flags come from one emptiness test and are always opposite, so exactly one of
            // emptyView and recycler is visible.
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.emptyView, articlesEmpty);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.recycler, articlesNotEmpty);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // Passes the articles, the layout selector and the click listener; every other
            // argument is null, zero or false.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.recycler, viewModelArticles, mCallback1, hostOnArticleClicked, null, null, 0, null, 0, false);
        }
    }

    public final int _internalCallbackGetItemLayout(int callbackArg_0, java.lang.Object callbackArg_1) {
        // Ignores both arguments, so every article row uses item_article.
        return R.layout.item_article;
    }

    /**
     * Holder that forwards clicks to whichever fragment setValue last stored.
     */
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener {
        private net.zenvevik.observator.ui.tagdetails.TagDetailsFragment value;
        public OnItemClickedListenerImpl setValue(net.zenvevik.observator.ui.tagdetails.TagDetailsFragment value) {
            this.value = value;
            // Returning null for a null fragment means callers pass no listener at all rather than
            // one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(View view, Object itemViewModel, int position) {
            // Needs a fragment stored beforehand; setValue hands out this instance only when it
            // stores a non-null one.
            this.value.onArticleClicked(view, itemViewModel, position);
        }
    }
}
