/*
 * Binds the category details screen to a CategoryDetailsFragment host and a
 * CategoryDetailsViewModel, keeping a title TextView, a progress layout, an empty-state frame and
 * a RecyclerView of articles in step with them. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the view model properties the bits call for, and pushes them to the views. Bit
 * 0x1 is the host, 0x2 the view model, 0x4 categoryName, 0x8 loading, 0x10 articles and 0x20 a
 * full invalidation. Article clicks reach the host through one reused OnItemClickedListenerImpl,
 * and every row uses the item_article layout.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

public class FragmentCategoryDetailsBindingImpl extends FragmentCategoryDetailsBinding implements net.zenvevik.observator.generated.callback.ItemLayoutSelector.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the toolbar is looked up by id; it lands at index 5 of the six-slot bindings array,
        // while the other views cast in the constructor take indices 0 to 4.
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    // listeners
    private OnItemClickedListenerImpl mHostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener;
    /**
     * Row layout selector handed to setupRecyclerBinding; it is built with this binding as its
     * listener, so row layouts come from _internalCallbackGetItemLayout.
     */
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback4;

    public FragmentCategoryDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the host and 1 for the view model, matching the
        // ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new net.zenvevik.observator.generated.callback.ItemLayoutSelector(this, 1);
        // Replaces the all-ones initial flags with just 0x20, so the first executeBindings reads
        // every property and also applies the loading drawable, which runs only on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings includes 0x20, so
                // this bit alone drives every branch and earlier bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the 0x20 set at construction, counts as pending until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids change nothing and return false.
        boolean variableSet = true;
        if (BR.host == variableId) {
            setHost((net.zenvevik.observator.ui.categorydetail.CategoryDetailsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.observator.ui.categorydetail.CategoryDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable net.zenvevik.observator.ui.categorydetail.CategoryDetailsFragment Host) {
        // Observes the host in slot 0, so its change notifications arrive in onFieldChange case 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.zenvevik.observator.ui.categorydetail.CategoryDetailsViewModel ViewModel) {
        // Observes the view model in slot 1, so property changes reach onChangeViewModel and set
        // their own bits.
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
        // Slot ids other than 0 and 1 report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((net.zenvevik.observator.ui.categorydetail.CategoryDetailsFragment) object, fieldId);
            case 1 :
                return onChangeViewModel((net.zenvevik.observator.ui.categorydetail.CategoryDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.observator.ui.categorydetail.CategoryDetailsFragment Host, int fieldId) {
        // Only a whole-object change of the host counts; it sets 0x1, which recomputes the click
        // listener and reruns the recycler setup.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.observator.ui.categorydetail.CategoryDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.categoryName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.articles) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Changes to any other view model property return false and schedule nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so changes that arrive during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCategoryName = null;
        java.util.List<net.zenvevik.observator.ui.highlights.ArticleItemViewModel> viewModelArticles = null;
        OnItemClickedListenerImpl hostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener = null;
        net.zenvevik.observator.ui.categorydetail.CategoryDetailsFragment Host = mHost;
        boolean viewModelLoading = false;
        boolean viewModelIsEmpty = false;
        boolean viewModelIsEmptyViewModelArticlesBooleanFalseViewModelArticlesIsNull = false;
        net.zenvevik.observator.ui.categorydetail.CategoryDetailsViewModel ViewModel = mViewModel;

        // 0x33 covers host, view model, articles and full invalidation. With a null host the
        // listener stays null; otherwise the cached OnItemClickedListenerImpl is created once and
        // then pointed at the current host.
        if ((dirtyFlags & 0x33L) != 0) {



                if (Host != null) {
                    // read Host::onArticleClicked
                    hostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener = (((mHostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener == null) ? (mHostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener = new OnItemClickedListenerImpl()) : mHostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener).setValue(Host));
                }
        }
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x2a is view model, loading or full invalidation; with no view model, loading
                // stays false.
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = ViewModel.getLoading();
                        }
                }
                if ((dirtyFlags & 0x33L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.articles
                            viewModelArticles = ViewModel.getArticles();
                        }

                        // A null articles list leaves viewModelIsEmpty false, so its inverse is
                        // true: with null articles, setVisible gets false for mboundView4 and true
                        // for the recycler.
                        if((dirtyFlags & 0x32L) != 0) {

                                if (viewModelArticles != null) {
                                        // read viewModel.articles.empty
                                        viewModelIsEmpty = viewModelArticles.isEmpty();
                                }


                                // read viewModel.articles.empty ? false : true
                                viewModelIsEmptyViewModelArticlesBooleanFalseViewModelArticlesIsNull = (viewModelIsEmpty) ? false : true;
                        }
                }
                if ((dirtyFlags & 0x26L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.categoryName
                            viewModelCategoryName = ViewModel.getCategoryName();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x26L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCategoryName);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView2.setLoading(viewModelLoading);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on bit 0x20, which only invalidateAll sets, so the loading drawable is
            // applied once per full invalidation and not on every change.
            net.zenvevik.observator.ui.util.BindingAdapters.progressLottieDrawable(this.mboundView2, this.mboundView2.getResources().getString(R.string.observator_loading));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView4, viewModelIsEmpty);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.recycler, viewModelIsEmptyViewModelArticlesBooleanFalseViewModelArticlesIsNull);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // The recycler gets the list, the layout selector and the click listener in one call.
            // When only articles change (0x10), the listener is still recomputed from mHost, so
            // this call keeps it.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.recycler, viewModelArticles, mCallback4, hostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener, null, null, 0, null, 0, false);
        }
    }
    // Listener Stub Implementations
    @Override
    public final int _internalCallbackGetItemLayout(int recyclerId, Object viewModel) {
        // Every row uses item_article, whatever recyclerId or item view model is passed.
        return R.layout.item_article;
    }
    // Listener Stub Implementations
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener {
        /**
         * Host that clicks are forwarded to; it is reassigned on each pass that meets the 0x33
         * check with a non-null host.
         */
        private net.zenvevik.observator.ui.categorydetail.CategoryDetailsFragment value;
        public OnItemClickedListenerImpl setValue(net.zenvevik.observator.ui.categorydetail.CategoryDetailsFragment value) {
            this.value = value;
            // A null host yields a null listener while the reused instance itself is kept.
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(android.view.View v, Object item, int position) {
            // Forwards the view, item and position unchanged to the host's onArticleClicked.
            value.onArticleClicked(v, item, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
