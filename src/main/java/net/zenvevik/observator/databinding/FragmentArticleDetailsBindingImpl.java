/*
 * Binds the article details screen, driven by a host fragment and a view model: a progress frame
 * layout as root, a swipe prompt text view and a ViewPager2. Setters and change callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes those bits, reads only the
 * values whose bits are set, and pushes them into the views. The host sits in observer slot 0 and
 * the view model in slot 1, which is how onFieldChange routes callbacks. Bit 0x20 is set only by
 * invalidateAll and forces every view update, including the loading drawable.
 */
package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

public class FragmentArticleDetailsBindingImpl extends FragmentArticleDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar needs an explicit id entry; index 3 places it after the root (0), the
        // pager (1) and the prompt (2), matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView0;

    public FragmentArticleDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are allocated because the layout exposes four views, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentArticleDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching registration slots 0 (host) and 1 (view
        // model).
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[0];
        // The views carry layout tags so mapBindings can locate them; once the references are held
        // the tags are reset to null.
        this.mboundView0.setTag(null);
        this.tvSwipePrompt.setTag(null);
        this.viewPager.setTag(null);
        // Associates this binding with the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind, so the views receive values even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set and is replaced here. Assignment rather
                // than OR is enough because 0x20 appears in every mask tested in executeBindings,
                // so all updates run whatever other bits were pending.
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
        // Returns false for ids this layout does not declare, so the caller knows the variable was
        // ignored.
        boolean variableSet = true;
        // host
        if (BR.host == variableId) {
            setHost((net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment) variable);
        }
        // viewModel
        else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Host) {
        // Moves the observer in slot 0 to the new host, so property changes of the previous host
        // stop reaching onFieldChange.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x1 is part of mask 0x2b, so a new host rebuilds the pager with its layout
            // selector.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel ViewModel) {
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
        // localFieldId is the slot given to updateRegistration, so 0 is the host and 1 the view
        // model; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment) object, fieldId);
            case 1 :
                return onChangeViewModel((net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Host, int fieldId) {
        // _all
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel ViewModel, int fieldId) {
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
        // swipePromptShown
        else if (fieldId == BR.swipePromptShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change arriving during this pass sets
        // new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // host
        net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Host = mHost;
        // viewModel
        net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel ViewModel = mViewModel;
        // viewModel.articles
        java.util.List viewModelArticles = null;
        // viewModel.loading
        boolean viewModelLoading = false;
        // host.viewPagerLayoutSelector
        net.zenvevik.autobind.adapters.ItemLayoutSelector hostViewPagerLayoutSelector = null;
        // viewModel.swipePromptShown
        boolean viewModelSwipePromptShown = false;

        // 0x2b covers host, view model, articles and the full-invalidate bit; a null host leaves
        // the selector null.
        if ((dirtyFlags & 0x2bL) != 0) {
                if (Host != null) {
                    // read host.viewPagerLayoutSelector
                    hostViewPagerLayoutSelector = Host.getViewPagerLayoutSelector();
                }
        }
        if ((dirtyFlags & 0x26L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = ViewModel.getLoading();
                }
        }
        // 0x32 covers view model, swipePromptShown and full invalidate. The value is negated, so
        // the prompt is visible while swipePromptShown is false; with a null view model the
        // default false becomes true and the prompt shows.
        if ((dirtyFlags & 0x32L) != 0) {
                if (ViewModel != null) {
                    // read viewModel.swipePromptShown
                    viewModelSwipePromptShown = ViewModel.getSwipePromptShown();
                }
                // read !(viewModel.swipePromptShown)
                viewModelSwipePromptShown = !(viewModelSwipePromptShown);
        }
        // Articles are re-read on a host change too, because setupViewPager2 receives the list and
        // the selector together.
        if ((dirtyFlags & 0x2bL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.articles
                    viewModelArticles = ViewModel.getArticles();
                }
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.mboundView0.setLoading(viewModelLoading);
        }
        // Runs only after invalidateAll, so the loading drawable is applied on a full bind rather
        // than on every change.
        if ((dirtyFlags & 0x20L) != 0) {
            net.zenvevik.observator.ui.util.BindingAdapters.progressLottieDrawable(this.mboundView0, this.mboundView0.getResources().getString(R.string.observator_loading));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.tvSwipePrompt, viewModelSwipePromptShown);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            // No page click listener is passed; the host itself is handed over as the last
            // argument.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupViewPager2(this.viewPager, viewModelArticles, hostViewPagerLayoutSelector, (net.zenvevik.autobind.adapters.OnItemClickedListener)null, Host);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.articles
        flag 4 (0x10L): viewModel.swipePromptShown
        flag 5 (0x20L): null
    flag mapping end*/
}
