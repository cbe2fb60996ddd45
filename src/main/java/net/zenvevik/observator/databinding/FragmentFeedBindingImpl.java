/*
 * Binds the feed screen layout to a FeedFragment host and a FeedViewModel. Setters and observed
 * property changes set bits in mDirtyFlags under a lock and request a rebind. executeBindings then
 * takes and clears those bits, reads only the host and view-model values whose bits are set, and
 * pushes them to views: visibility toggles, the loading state, the text-to-speech controls and two
 * RecyclerView setups. The included tts_controls binding shares this binding's lifecycle owner,
 * invalidation and pending-work check, and its own pass runs at the end of each pass here. Item
 * clicks on both lists reach the host through reusable listener stubs.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.zenvevik.core.binding.BindingAdapters;
import net.zenvevik.observator.BR;

/**
 * Acts as the item-layout Listener that mCallback1 is built from, so layout lookups for the
 * category list end in this class.
 */
public class FragmentFeedBindingImpl extends FragmentFeedBinding implements net.zenvevik.observator.generated.callback.ItemLayoutSelector.Listener {

    /**
     * Eleven binding slots in all. The view in slot 6 holds the included tts_controls layout,
     * whose binding goes to slot 10 and reaches the superclass as ctTtsControls.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view is mapped by id alone, so every slot is filled from a tagged view or from the
     * include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(6, 
            new String[] {"tts_controls"},
            new int[] {10},
            new int[] {net.zenvevik.observator.R.layout.tts_controls});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 takes the loading state and the loading animation. mboundView6 shows only
     * outside generate mode and holds the included text-to-speech controls.
     */
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView6;
    /**
     * Empty-state container, visible only when the article list is non-null and empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // variables
    private OnItemClickedListenerImpl mHostOnArticleClickedListener;
    /**
     * Each stub is created on first need and then reused, with only its target host updated on
     * each pass.
     */
    private OnItemClickedListenerImpl1 mHostOnCategoryClickedListener;
    // listeners
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400 before
     * any pass runs. Bits: 0x1 included controls, 0x2 host, 0x4 viewModel, 0x8 textToSpeechStart,
     * 0x10 generateFeedMode, 0x20 loading, 0x40 categories, 0x80 hasSelectedCategories, 0x100
     * articles, 0x200 playVisibility, 0x400 full refresh. 0x800 and 0x1000 are only ever set on
     * the local copy during a pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the 11-slot binding array from the inflated root using sIncludes and
        // sViewsWithIds, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 for the included controls binding, 1 for
        // the host and 2 for the view model, matching the ids dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (net.zenvevik.observator.databinding.TtsControlsBinding) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clearing each tag removes the binding markers that mapBindings used to find these views.
        this.btnEdit.setTag(null);
        this.btnGenerateFeed.setTag(null);
        // Links the included controls binding to this one as its container.
        setContainedBinding(this.ctTtsControls);
        this.ivTextToSpeech.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.recyclerArticles.setTag(null);
        this.recyclerCategories.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new net.zenvevik.observator.generated.callback.ItemLayoutSelector(this, 1);
        // Runs last so that every view and mCallback1 exist before the first bind pass reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone is enough for a full refresh: each view-writing mask in
                // executeBindings includes it, so the next pass rewrites every view, including the
                // one-time loading animation.
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated too, so its next pass also redraws everything.
        ctTtsControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed. The included binding is checked as well, since its
            // pass runs inside executeBindings here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ctTtsControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than host and viewModel, leaving state
        // unchanged. A value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        // host
        if (BR.host == variableId) {
            setHost((net.zenvevik.observator.ui.feed.FeedFragment) variable);
        }
        // viewModel
        else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.observator.ui.feed.FeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable net.zenvevik.observator.ui.feed.FeedFragment Host) {
        // Points observer slot 1 at the new host, so its property changes arrive in onFieldChange
        // as local field 1. The dirty bit is set under the same lock that executeBindings uses to
        // read and clear the flags.
        updateRegistration(1, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.zenvevik.observator.ui.feed.FeedViewModel ViewModel) {
        // Same sequence as setHost, with slot 2 and bit 0x4. A null view model leaves every value
        // read from it at its default on the next pass: false visibilities and null lists.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included controls binding observes with the same lifecycle owner as this one.
        ctTtsControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot. Returning true tells the base class a rebind is needed;
        // false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCtTtsControls((net.zenvevik.observator.databinding.TtsControlsBinding) object, fieldId);
            case 1 :
                return onChangeHost((net.zenvevik.observator.ui.feed.FeedFragment) object, fieldId);
            case 2 :
                return onChangeViewModel((net.zenvevik.observator.ui.feed.FeedViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCtTtsControls(net.zenvevik.observator.databinding.TtsControlsBinding CtTtsControls, int fieldId) {
        // Only a whole-object change (BR._all) is recorded, as bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only whole-host changes and textToSpeechStart changes count. Other host properties return
     * false and trigger no rebind.
     */
    private boolean onChangeHost(net.zenvevik.observator.ui.feed.FeedFragment Host, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // textToSpeechStart
        else if (fieldId == BR.textToSpeechStart) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each observed view-model property to its own dirty bit. For example, a loading change
     * sets 0x20, and the next pass rewrites only mboundView2's loading state.
     */
    private boolean onChangeViewModel(net.zenvevik.observator.ui.feed.FeedViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // generateFeedMode
        else if (fieldId == BR.generateFeedMode) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // loading
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // categories
        else if (fieldId == BR.categories) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // hasSelectedCategories
        else if (fieldId == BR.hasSelectedCategories) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // articles
        else if (fieldId == BR.articles) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // playVisibility
        else if (fieldId == BR.playVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts as false or null and is overwritten only when its bits are set, so a
        // null host or view model yields these defaults.
        java.util.List<net.zenvevik.observator.ui.highlights.WidgetItemViewModel> viewModelArticles = null;
        boolean hostTextToSpeechStart = false;
        boolean viewModelLoading = false;
        java.util.List viewModelCategories = null;
        net.zenvevik.observator.ui.feed.FeedFragment host = mHost;
        boolean viewModelPlayVisibility = false;
        net.zenvevik.autobind.adapters.ItemLayoutSelector hostWidgetsLayoutSelector = null;
        OnItemClickedListenerImpl hostOnArticleClickedListener = null;
        net.zenvevik.observator.ui.feed.FeedViewModel viewModel = mViewModel;
        OnItemClickedListenerImpl1 hostOnCategoryClickedListener = null;
        boolean viewModelGenerateFeedMode = false;
        boolean hasSelectedCategoriesViewModelGenerateFeedModeHasSelectedCategoriesViewGONEViewVISIBLE = false;
        boolean viewModelGenerateFeedModeViewGONEViewVISIBLE = false;
        boolean viewModelArticlesIsEmpty = false;
        boolean viewModelArticlesIsEmptyViewVISIBLEViewGONE = false;
        boolean hasSelectedCategories = false;

        // 0x54e groups every bit that needs a host value: host, view model, textToSpeechStart,
        // categories, articles and full refresh.
        if ((dirtyFlags & 0x54eL) != 0) {

                // The article list needs both host pieces, so a change to articles, the host or
                // the view model reloads the layout selector and the click listener together. With
                // a null host, both stay null.
                if ((dirtyFlags & 0x506L) != 0) {
                        if (host != null) {
                            // read host.widgetsLayoutSelector
                            hostWidgetsLayoutSelector = host.getWidgetsLayoutSelector();
                            // read host::onArticleClicked
                            hostOnArticleClickedListener = (mHostOnArticleClickedListener == null) ? (mHostOnArticleClickedListener = new OnItemClickedListenerImpl()) : mHostOnArticleClickedListener;
                            // setValue points the reused stub at the current host and returns it,
                            // since host is non-null here.
                            hostOnArticleClickedListener = hostOnArticleClickedListener.setValue(host)
                            ;
                        }
                }
                if ((dirtyFlags & 0x446L) != 0) {
                        if (host != null) {
                            // read host::onCategoryClicked
                            hostOnCategoryClickedListener = (mHostOnCategoryClickedListener == null) ? (mHostOnCategoryClickedListener = new OnItemClickedListenerImpl1()) : mHostOnCategoryClickedListener;
                            hostOnCategoryClickedListener = hostOnCategoryClickedListener.setValue(host)
                            ;
                        }
                }
                // 0x40a is host, textToSpeechStart or full refresh. A null host leaves the value
                // false, which hides the controls and shows ivTextToSpeech.
                if ((dirtyFlags & 0x40aL) != 0) {
                    if (host != null) {
                        // read host.textToSpeechStart
                        hostTextToSpeechStart = host.getTextToSpeechStart();
                    }
                }
        }
        // 0x7f6 covers every view-model property plus host and full refresh. Host is included
        // because the list setups below take host listeners and view-model lists in one call.
        if ((dirtyFlags & 0x7f6L) != 0) {

                if ((dirtyFlags & 0x424L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                }
                if ((dirtyFlags & 0x446L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.categories
                        viewModelCategories = viewModel.getCategories();
                    }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.playVisibility
                        viewModelPlayVisibility = viewModel.getPlayVisibility();
                    }
                }
                if ((dirtyFlags & 0x494L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.generateFeedMode
                        viewModelGenerateFeedMode = viewModel.getGenerateFeedMode();
                    }
                    // Records the branch on the local copy only. 0x1000 when generate mode is on,
                    // which later lets hasSelectedCategories be read, and 0x800 when it is off.
                    if((dirtyFlags & 0x494L) != 0) {
                        if(viewModelGenerateFeedMode) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // 0x414 leaves out hasSelectedCategories, so toggling the selection does not
                    // touch btnEdit, mboundView3 or mboundView6.
                    if((dirtyFlags & 0x414L) != 0) {
                            // btnEdit and mboundView6 show only outside generate mode, and
                            // mboundView3 shows only inside it.
                            viewModelGenerateFeedModeViewGONEViewVISIBLE = !viewModelGenerateFeedMode;
                    }
                }
                // Articles are reread on a host change too, because the article list setup takes
                // host and list together.
                if ((dirtyFlags & 0x506L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.articles
                        viewModelArticles = viewModel.getArticles();
                    }
                    // 0x504 leaves out host, since emptiness depends only on the list. A null list
                    // counts as not empty, keeping mboundView8 hidden and recyclerArticles
                    // visible. An empty list gives isEmpty true, which shows mboundView8 and hides
                    // the recycler.
                    if ((dirtyFlags & 0x504L) != 0) {
                        if(viewModelArticles != null) {
                            // read viewModel.articles.isEmpty()
                            viewModelArticlesIsEmpty = viewModelArticles.isEmpty()
                            ;
                        }
                        viewModelArticlesIsEmptyViewVISIBLEViewGONE = !viewModelArticlesIsEmpty;
                    }
                }
                }
        if ((dirtyFlags & 0x7f6L) != 0) {

                // hasSelectedCategories is read only when the 0x1000 bit was set above, that is,
                // when generate mode is on; otherwise it stays false.
                if ((dirtyFlags & 0x1000L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.hasSelectedCategories
                        hasSelectedCategories = viewModel.getHasSelectedCategories();
                    }
                }
                // btnGenerateFeed is visible only when generate mode is on and categories are
                // selected. Mode on with none selected gives false, and mode off gives false
                // without reading the selection.
                if ((dirtyFlags & 0x494L) != 0) {
                    if(viewModelGenerateFeedMode) {
                            hasSelectedCategoriesViewModelGenerateFeedModeHasSelectedCategoriesViewGONEViewVISIBLE = hasSelectedCategories;
                    }
                }
        }
        if ((dirtyFlags & 0x414L) != 0) {

            BindingAdapters.setVisible(this.btnEdit, viewModelGenerateFeedModeViewGONEViewVISIBLE);
            BindingAdapters.setVisible(this.mboundView3, viewModelGenerateFeedMode);
            BindingAdapters.setVisible(this.mboundView6, viewModelGenerateFeedModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x494L) != 0) {

            BindingAdapters.setVisible(this.btnGenerateFeed, hasSelectedCategoriesViewModelGenerateFeedModeHasSelectedCategoriesViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // playVisibility is passed to the included binding, whose own pass at the end of this
            // method applies it.
            this.ctTtsControls.setIsSpeaking(viewModelPlayVisibility);
        }
        if ((dirtyFlags & 0x40aL) != 0) {

            BindingAdapters.setVisible(this.ctTtsControls.getRoot(), hostTextToSpeechStart);
            BindingAdapters.setVisible(this.ivTextToSpeech, !hostTextToSpeechStart);
        }
        if ((dirtyFlags & 0x424L) != 0) {

            this.mboundView2.setLoading(viewModelLoading);
        }
        // Only a full refresh sets 0x400, so the loading animation with its string resource is set
        // once per invalidateAll, not on each loading change.
        if ((dirtyFlags & 0x400L) != 0) {

            net.zenvevik.observator.ui.util.BindingAdapters.progressLottieDrawable(this.mboundView2, this.mboundView2.getResources().getString(net.zenvevik.observator.R.string.observator_loading));
        }
        if ((dirtyFlags & 0x504L) != 0) {

            BindingAdapters.setVisible(this.mboundView8, viewModelArticlesIsEmpty);
            BindingAdapters.setVisible(this.recyclerArticles, viewModelArticlesIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x506L) != 0) {

            // Articles take their item layouts from the host. Categories below always use
            // item_feed_category through mCallback1.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.recyclerArticles, viewModelArticles, hostWidgetsLayoutSelector, hostOnArticleClickedListener, null, null, 0, null, 0, true);
        }
        // Reruns on a change to categories, host or view model, or on a full refresh. With a null
        // host, the list gets a null click listener.
        if ((dirtyFlags & 0x446L) != 0) {

            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.recyclerCategories, viewModelCategories, this.mCallback1, hostOnCategoryClickedListener, null, null, 0, null, 0, false);
        }
        // Runs the included binding's pending work after this pass has pushed values into it, so
        // both update in the same pass.
        executeBindingsOn(ctTtsControls);
    }
    // Listener Stub Implementations
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener{
        private net.zenvevik.observator.ui.feed.FeedFragment value;
        /**
         * Returns null for a null host so the caller gets no listener. Otherwise it returns the
         * same instance, now pointing at the new host.
         */
        public OnItemClickedListenerImpl setValue(net.zenvevik.observator.ui.feed.FeedFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(android.view.View view, java.lang.Object object, int p2) {
            // Forwards each article click to the host's onArticleClicked with the same arguments.
            // It needs setValue to have been given a non-null host first.
            value.onArticleClicked(view, object, p2);
        }
    }
    /**
     * Same shape as OnItemClickedListenerImpl, but forwarding to onCategoryClicked instead.
     */
    public static class OnItemClickedListenerImpl1 implements net.zenvevik.autobind.adapters.OnItemClickedListener{
        private net.zenvevik.observator.ui.feed.FeedFragment value;
        public OnItemClickedListenerImpl1 setValue(net.zenvevik.observator.ui.feed.FeedFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(android.view.View view, java.lang.Object object, int p2) {
            value.onCategoryClicked(view, object, p2);
        }
    }
    // callback impls
    public final int _internalCallbackGetItemLayout(int p0, java.lang.Object p1) {
        // Ignores both arguments, so every category item gets the item_feed_category layout.
        return net.zenvevik.observator.R.layout.item_feed_category;
    }
}
