/*
 * Binds a bullet-list item view model to a layout whose root frame holds one RecyclerView. Setting
 * the item sets a dirty bit and schedules a rebind. executeBindings later reads the item's bullet
 * list, shows the recycler only when that list is not empty, and hands the list to the recycler
 * setup adapter. Dirty bits live in one long guarded by the binding's own monitor: 0x1 for
 * delegate field changes, 0x2 for the item, and 0x4 for full invalidation. A layout-selector
 * callback answers every row-layout request with the bullet row layout.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

public class ItemArticleDetailsBulletsBindingImpl extends ItemArticleDetailsBulletsBinding implements net.zenvevik.observator.generated.callback.ItemLayoutSelector.Listener {

    /**
     * There are no included layouts and no views found only by id, so both lookup tables are null
     * and mapBindings locates views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @NonNull
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback1;
    // internal data
    private long mDirtyFlags = -1L;

    public ItemArticleDetailsBulletsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 views: index 0 is the root FrameLayout and index 1 is
        // the RecyclerView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemArticleDetailsBulletsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which onFieldChange routes to the
        // delegate.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new net.zenvevik.observator.generated.callback.ItemLayoutSelector(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; executeBindings tests 0x6, so this bit alone
                // re-runs the bullet bindings even if no item was ever set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than item or delegate, so the caller can tell the
        // variable does not belong to this layout.
        if (BR.item == variableId) {
            setItem((net.zenvevik.observator.ui.articledetail.ArticleDetailsBulletItemViewModel) variable);
        }
        else if (BR.delegate == variableId) {
            setDelegate((net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The views are not touched here; they change on the next executeBindings, once bit 0x2 has
     * been set.
     */
    public void setItem(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsBulletItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * Only the reference is stored, with no dirty bit and no rebind, and executeBindings reads no
     * delegate value.
     */
    public void setDelegate(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate) {
        this.mDelegate = Delegate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDelegate((net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDelegate(net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate, int fieldId) {
        // Only a whole-object change notice (BR._all) dirties bit 0x1; a single-property notice
        // returns false and causes no rebind.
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
        // Taking the flags and zeroing them under the lock means a setter that runs during this
        // pass marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // localize variables for thread safety
        // item
        net.zenvevik.observator.ui.articledetail.ArticleDetailsBulletItemViewModel item = mItem;
        // item.getBullets()
        java.util.List<net.zenvevik.observator.ui.highlights.BulletItemViewModel> itemBullets = null;
        // !item.bullets.isEmpty()
        boolean itemBulletsNotEmpty = false;

        // 0x6 covers an item change (0x2) or a full invalidation (0x4). If the item or its list is
        // null, itemBulletsIsEmpty stays false, so itemBulletsNotEmpty becomes true and the
        // recycler is shown with a null list.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.getBullets()
                    itemBullets = item.getBullets();
                }
                boolean itemBulletsIsEmpty = false;
                if (itemBullets != null) {
                    // read item.bullets.isEmpty()
                    itemBulletsIsEmpty = itemBullets.isEmpty();
                }

                // read item.bullets.notEmpty
                itemBulletsNotEmpty = !itemBulletsIsEmpty;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.recycler, itemBulletsNotEmpty);
            // Only the list and the layout selector are passed; the click listener and the
            // remaining arguments are null, zero or false.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.recycler, itemBullets, mCallback1, (net.zenvevik.autobind.adapters.OnItemClickedListener) null, null, null, 0, null, 0, false);
        }
    }
    // callback impls
    public final int _internalCallbackGetItemLayout(int callbackArg_0, java.lang.Object callbackArg_1) {
        // getItemLayout()
        int delegateGetItemLayout = 0;

        // Both arguments are ignored, so every position gets the bullet row layout.
        delegateGetItemLayout = R.layout.item_article_bullet;
        return delegateGetItemLayout;
    }
}
