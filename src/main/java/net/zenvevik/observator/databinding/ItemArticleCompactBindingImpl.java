/*
 * Fills a compact article row from a CompactArticleItemViewModel. Setters and invalidateAll record
 * what changed as bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the object lock, reads the item's fields once, and pushes text, image,
 * visibility and margins into the views. The item's first and last flags set the spacing: the
 * first row gets a larger thumbnail top margin, and the last row gets a bottom margin and a hidden
 * separator. The delegate is stored, but executeBindings never reads it.
 */
package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

public class ItemArticleCompactBindingImpl extends ItemArticleCompactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings finds the bullet separator by its view id rather than by a tag and stores it
        // in slot 7, the slot the constructor reads for ivBulletSeparator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bullet_separator, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.view.View mboundView6;

    public ItemArticleCompactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0 to 6 hold the bound views, and slot 7 holds the separator found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemArticleCompactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views. ivBulletSeparator is left
        // alone because it was found by id.
        this.ivThumbnailVideo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.tvArticleCategory.setTag(null);
        this.tvArticleTime.setTag(null);
        this.tvArticleTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the all-ones starting value of
                // mDirtyFlags with only the invalidate-all bit, which the 0x6 masks in
                // executeBindings still match.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit counts as pending, including a delegate-only bit that
            // executeBindings does not act on.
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
            setItem((net.zenvevik.observator.ui.highlights.CompactArticleItemViewModel) variable);
        }
        else if (BR.delegate == variableId) {
            setDelegate((net.zenvevik.observator.ui.highlights.HighlightsFragment) variable);
        }
        else {
            // An unknown id leaves state untouched and returns false, so a caller setting
            // variables by id can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable net.zenvevik.observator.ui.highlights.CompactArticleItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        // This only schedules the update. The views change when executeBindings runs, so reading a
        // view right after setItem can still show the previous item.
        super.requestRebind();
    }
    public void setDelegate(@Nullable net.zenvevik.observator.ui.highlights.HighlightsFragment Delegate) {
        // Stores the delegate without setting a dirty bit or asking for a rebind.
        this.mDelegate = Delegate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the delegate. No other slot is handled, so a change reported for any
                // other slot returns false.
                return onChangeDelegate((net.zenvevik.observator.ui.highlights.HighlightsFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDelegate(net.zenvevik.observator.ui.highlights.HighlightsFragment Delegate, int fieldId) {
        // 0: any property changed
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
        // Takes and clears the flags in one locked step, so a setter that runs during binding sets
        // fresh bits rather than having them cleared by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImageUrl = null;
        net.zenvevik.observator.models.Article itemArticle = null;
        boolean itemLast = false;
        java.lang.String itemCategoryName = null;
        net.zenvevik.observator.ui.highlights.CompactArticleItemViewModel item = mItem;
        java.lang.String itemRelativeTime = null;
        boolean itemFirst = false;
        java.lang.String itemArticleTitle = null;
        boolean itemArticleVideo = false;
        int thumbnailMarginTop = 0;
        int separatorMarginTop = 0;
        int rootMarginBottom = 0;

        // 0x6 is item (0x2) or invalidate-all (0x4). A delegate-only change (0x1) skips every read
        // and every view update.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item every local keeps its default: null URL and texts, and first
                // and last both false. The margins then come out as 12, 12 and 0, the separator
                // stays visible and the video icon is hidden.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.article
                    itemArticle = item.getArticle();
                    // read item.last
                    itemLast = item.getLast();
                    // read item.categoryName
                    itemCategoryName = item.getCategoryName();
                    // read item.first
                    itemFirst = item.getFirst();
                    // read item.relativeTime
                    itemRelativeTime = item.getRelativeTime();
                }

            if((dirtyFlags & 0x6L) != 0) {
                if(itemLast) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemFirst) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read item.first ? 20 : 12
            thumbnailMarginTop = ((itemFirst) ? (20) : (12));
            // read item.last ? 20 : 12
            separatorMarginTop = ((itemLast) ? (20) : (12));
            // read item.last ? 16 : 0
            rootMarginBottom = ((itemLast) ? (16) : (0));

                // The title and video flag come from the nested article, which can be null even
                // when the item is not. In that case they stay null and false.
                if (itemArticle != null) {
                    // read item.article.title
                    itemArticleTitle = itemArticle.getTitle();
                    // read item.article.video
                    itemArticleVideo = itemArticle.getVideo();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // Loads the thumbnail from itemImageUrl and hands the adapter the ph_article
                // drawable, fetched from the view's context on each pass.
                net.zenvevik.observator.ui.util.BindingAdapters.setImageUrl(this.ivThumbnailVideo, itemImageUrl, AppCompatResources.getDrawable(ivThumbnailVideo.getContext(), R.drawable.ph_article));
                // Sets only the top margin, and the nulls leave the other sides alone. Example:
                // the first row gets 20 and every later row gets 12.
                net.zenvevik.observator.ui.util.BindingAdapters.setMargins(this.ivThumbnailVideo, null, thumbnailMarginTop, null, null);
                // Sets the root's bottom margin: 16 for the last row and 0 for every other row.
                net.zenvevik.observator.ui.util.BindingAdapters.setMargins(this.mboundView0, null, null, null, rootMarginBottom);
                net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView2, itemArticleVideo);
                // Hides the separator view mboundView6 on the last row. On every other row it
                // stays visible, and the next line gives it a top margin of 12.
                net.zenvevik.core.binding.BindingAdapters.setInvisible(this.mboundView6, itemLast);
                net.zenvevik.observator.ui.util.BindingAdapters.setMargins(this.mboundView6, null, separatorMarginTop, null, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleCategory, itemCategoryName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleTime, itemRelativeTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleTitle, itemArticleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: delegate
        0x2L: item
        0x4L: invalidate all
        0x8L, 0x10L: item.first
        0x20L, 0x40L, 0x80L, 0x100L: item.last
    flag mapping end*/
}
