/*
 * Binds a LiveArticleWidget to the news row: the thumbnail, video indicator, last-row divider and
 * four text fields. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, reads seven values from the item
 * when one is present, then pushes all of them to the views in one step. Image loading and
 * visibility go through the project's BindingAdapters helpers, and text goes through
 * TextViewBindingAdapter.setText.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

public class ItemLiveNewsBindingImpl extends ItemLiveNewsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the bullet separator is looked up by id, into slot 8. Slots 0 to 7 are taken from
        // tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bullet_separator, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout newsContainer;
    @NonNull
    private final android.widget.ImageView ivVideoIndicator;
    @NonNull
    private final android.view.View lastDivider;

    public ItemLiveNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed: the eight tagged views plus the bullet separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLiveNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor. Slot 8 is the bullet separator, 1 the
        // thumbnail, 4 the category, 5 the time, 6 the title and 2 the position text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.ivThumbnailVideo.setTag(null);
        // The container (slot 0), video indicator (slot 3) and divider (slot 7) are private to
        // this class, since the base class has no field for them.
        this.newsContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.newsContainer.setTag(null);
        this.ivVideoIndicator = (android.widget.ImageView) bindings[3];
        this.ivVideoIndicator.setTag(null);
        this.lastDivider = (android.view.View) bindings[7];
        this.lastDivider.setTag(null);
        this.tvArticleCategory.setTag(null);
        this.tvArticleTime.setTag(null);
        this.tvArticleTitle.setTag(null);
        this.tvTopNewsPosition.setTag(null);
        setRootTag(root);
        // This runs after the dirty-flag initializer and replaces its all-ones value with 0x2, so
        // the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            setItem((net.zenvevik.observator.ui.livedetail.LiveArticleWidget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable net.zenvevik.observator.ui.livedetail.LiveArticleWidget Item) {
        // The item is stored before the flag is raised, so the pass that follows sees the new
        // article.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setItem made during binding sets new bits
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.observator.ui.livedetail.LiveArticleWidget item = mItem;
        java.lang.String itemCategoryName = null;
        boolean itemLast = false;
        java.lang.String itemImageUrl = null;
        java.lang.String itemPosition = null;
        java.lang.String itemRelativeTime = null;
        boolean itemHasVideo = false;
        java.lang.String itemTitle = null;

        // Either bit selects a full rebind. After setItem, dirtyFlags is 0x1 and 0x1 & 0x3 = 1;
        // after invalidateAll it is 0x2 and 0x2 & 0x3 = 2. Both results are non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default, meaning null strings and both
                // booleans false. Those defaults are still written to the views below.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.hasVideo
                    itemHasVideo = item.getHasVideo();
                    // read item.last
                    itemLast = item.getLast();
                    // read item.categoryName
                    itemCategoryName = item.getCategoryName();
                    // read item.relativeTime
                    itemRelativeTime = item.getRelativeTime();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.position
                    itemPosition = item.getPosition();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The ph_article drawable is looked up on each pass and passed along with the url. For
            // a null item the url argument is null.
            net.zenvevik.observator.ui.util.BindingAdapters.setImageUrl(this.ivThumbnailVideo, itemImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivThumbnailVideo.getContext(), net.zenvevik.observator.R.drawable.ph_article));
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.ivVideoIndicator, itemHasVideo);
            net.zenvevik.core.binding.BindingAdapters.setInvisible(this.lastDivider, itemLast);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleCategory, itemCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleTime, itemRelativeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopNewsPosition, itemPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
