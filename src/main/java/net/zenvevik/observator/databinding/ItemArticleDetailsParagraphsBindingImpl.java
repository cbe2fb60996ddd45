/*
 * Binds the paragraphs layout, a LinearLayout root holding one RecyclerView, to an
 * ArticleDetailsParagraphsItemViewModel and an ArticleDetailsFragment delegate. Both setters OR a
 * dirty bit and request a rebind, and a whole-object change of the observed delegate sets the
 * delegate bit too. executeBindings reads the item's paragraph list and the delegate's layout
 * selector and hands both, with the delegate, to RecyclerDataBindingAdapters.setupRecyclerBinding.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.zenvevik.observator.BR;

public class ItemArticleDetailsParagraphsBindingImpl extends ItemArticleDetailsParagraphsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemArticleDetailsParagraphsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two views: index 0 is the root layout, index 1 the RecyclerView
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemArticleDetailsParagraphsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, taken by the delegate in setDelegate.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x4 so the first pass sets up the recycler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 mask, so any pending item or delegate bit can be
                // dropped.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids other than item and delegate; a wrong value type fails the cast.
        if (BR.item == variableId) {
            setItem((net.zenvevik.observator.ui.articledetail.ArticleDetailsParagraphsItemViewModel) variable);
        }
        else if (BR.delegate == variableId) {
            setDelegate((net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsParagraphsItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setDelegate(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate) {
        // Observation moves from the old delegate to the new one in slot 0 before the field
        // changes.
        updateRegistration(0, Delegate);
        this.mDelegate = Delegate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.delegate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; other ids return false without a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDelegate((net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDelegate(net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate, int fieldId) {
        // Whole-object delegate changes set bit 0x1; single-property changes are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps bits set by concurrent setters for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.observator.ui.articledetail.ArticleDetailsParagraphsItemViewModel item = mItem;
        java.util.List<net.zenvevik.observator.ui.highlights.WidgetItemViewModel> itemContentParagraphs = null;
        net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment delegate = mDelegate;
        net.zenvevik.autobind.adapters.ItemLayoutSelector delegateParagraphsLayoutSelector = null;

        // 0x7 covers item, delegate and invalidate-all, because the selector comes from the
        // delegate and must be reread when it changes.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.contentParagraphs
                    itemContentParagraphs = item.getContentParagraphs();
                }
                // With a null delegate the selector stays null, and null is also passed as the
                // delegate argument below.
                if (delegate != null) {
                    // read delegate.paragraphsLayoutSelector
                    delegateParagraphsLayoutSelector = delegate.getParagraphsLayoutSelector();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null item gives a null paragraph list; the click listener argument is always null
            // here.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.recycler, itemContentParagraphs, delegateParagraphsLayoutSelector, (net.zenvevik.autobind.adapters.OnItemClickedListener)null, delegate, null, 0, null, 0, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): delegate
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
