/*
 * Binds the feed-edit layout to a FeedEditFragment host and a FeedEditViewModel. Setting either
 * variable, or a change to the view model's categories or bannerShown, sets a bit in mDirtyFlags
 * under a lock and requests a rebind. executeBindings takes and clears the bits and only then
 * reads the matching values. It toggles the banner container and sets up the category list, whose
 * item layout comes from this class and whose clicks reach the host through a reusable listener
 * stub.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.zenvevik.core.binding.BindingAdapters;
import net.zenvevik.observator.BR;

/**
 * Acts as the item-layout Listener that mCallback1 is built from.
 */
public class FragmentFeedEditBindingImpl extends FragmentFeedEditBinding implements net.zenvevik.observator.generated.callback.ItemLayoutSelector.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Three views are found by id rather than by tag: btn_close in slot
        // 3, banner_minimum_categories in slot 4 and btn_save in slot 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.zenvevik.observator.R.id.btn_close, 3);
        sViewsWithIds.put(net.zenvevik.observator.R.id.banner_minimum_categories, 4);
        sViewsWithIds.put(net.zenvevik.observator.R.id.btn_save, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Banner container whose visibility follows bannerShown.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    private OnItemClickedListenerImpl mHostOnCategoryClickedListener;
    // listeners
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback1;
    /**
     * Bits: 0x1 host, 0x2 viewModel, 0x4 categories, 0x8 bannerShown, 0x10 full refresh. The
     * all-ones start value is replaced with 0x10 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFeedEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root at 0, recycler at 1, banner container at 2, and the three id-mapped
        // views at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFeedEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the host, 1 for the view model.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The id-mapped views were not found through a binding tag, so only these tagged views
        // have tags cleared.
        this.recycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new net.zenvevik.observator.generated.callback.ItemLayoutSelector(this, 1);
        // Called after mCallback1 is assigned, because the first pass hands it to the list setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both view-writing masks, so the next pass redraws the banner and
                // the list.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding here, so only this binding's own flags decide.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than host and viewModel. A value of the wrong
        // type fails the cast.
        boolean variableSet = true;
        // host
        if (BR.host == variableId) {
            setHost((net.zenvevik.observator.ui.feed.FeedEditFragment) variable);
        }
        // viewModel
        else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.observator.ui.feed.FeedEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable net.zenvevik.observator.ui.feed.FeedEditFragment Host) {
        // Slot 0 observes the new host. Only its whole-object change is handled, as bit 0x1.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.zenvevik.observator.ui.feed.FeedEditViewModel ViewModel) {
        // Slot 1 observes the view model. A null value leaves bannerShown false and categories
        // null on the next pass.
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
                return onChangeHost((net.zenvevik.observator.ui.feed.FeedEditFragment) object, fieldId);
            case 1 :
                return onChangeViewModel((net.zenvevik.observator.ui.feed.FeedEditViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.observator.ui.feed.FeedEditFragment Host, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A categories change sets only 0x4, so the next pass redoes the list setup but leaves the
     * banner alone, since 0x4 is not in 0x1a.
     */
    private boolean onChangeViewModel(net.zenvevik.observator.ui.feed.FeedEditViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // categories
        else if (fieldId == BR.categories) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // bannerShown
        else if (fieldId == BR.bannerShown) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags in one locked step, so a change during the pass sets
            // fresh bits for another pass.
            mDirtyFlags = 0;
        }
        net.zenvevik.observator.ui.feed.FeedEditFragment host = mHost;
        boolean viewModelBannerShown = false;
        java.util.List<net.zenvevik.observator.ui.feed.FeedCategoryItemViewModel> viewModelCategories = null;
        OnItemClickedListenerImpl hostOnCategoryClickedListener = null;
        net.zenvevik.observator.ui.feed.FeedEditViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x17 is host, view model, categories or full refresh. A null host leaves the
                // listener null, so the list setup receives no click listener.
                if ((dirtyFlags & 0x17L) != 0) {
                        if (host != null) {
                            // read host::onCategoryClicked
                            hostOnCategoryClickedListener = (mHostOnCategoryClickedListener == null) ? (mHostOnCategoryClickedListener = new OnItemClickedListenerImpl()) : mHostOnCategoryClickedListener;
                            hostOnCategoryClickedListener = hostOnCategoryClickedListener.setValue(host)
                            ;
                        }
                }
                // 0x1a is view model, bannerShown or full refresh. A host change does not affect
                // the banner.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if(viewModel != null) {
                        // read viewModel.bannerShown
                        viewModelBannerShown = viewModel.getBannerShown();
                    }
                }
                if ((dirtyFlags & 0x17L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.categories
                        viewModelCategories = viewModel.getCategories();
                    }
                }
        }
        // Example: bannerShown false, or no view model at all, hides mboundView2; true shows it.
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.setVisible(this.mboundView2, viewModelBannerShown);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Item layouts come from mCallback1, which always returns item_feed_category.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.recycler, viewModelCategories, this.mCallback1, hostOnCategoryClickedListener, null, null, 0, null, 0, false);
        }
    }
    // Listener Stub Implementations
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener{
        private net.zenvevik.observator.ui.feed.FeedEditFragment value;
        /**
         * Returns null for a null host. Otherwise it returns the same reused instance, now
         * pointing at the new host.
         */
        public OnItemClickedListenerImpl setValue(net.zenvevik.observator.ui.feed.FeedEditFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(android.view.View view, java.lang.Object object, int p2) {
            // Forwards each category click to the host's onCategoryClicked with the same
            // arguments. It needs a non-null host from setValue.
            value.onCategoryClicked(view, object, p2);
        }
    }
    // callback impls
    public final int _internalCallbackGetItemLayout(int p0, java.lang.Object p1) {
        // Ignores both arguments, so every category item gets the item_feed_category layout.
        return net.zenvevik.observator.R.layout.item_feed_category;
    }
}
