/*
 * Binds one top-news item whose layout holds two sets of views, one whose visibility follows
 * item.first and one that follows its negation, and fills text into both sets from the same
 * TopNewsArticleItemViewModel. Setters set bits in a shared dirty mask under the object lock and
 * request a rebind. executeBindings swaps the mask for zero, derives not-first and
 * video-and-not-first flags from the item, and writes texts, images, visibilities and margins in
 * one pass. A tap reads the current item and delegate and hands the article to the delegate's
 * onRelatedArticleClicked.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

/**
 * Acts as its own click Listener; the item listener created with source id 1 calls
 * _internalCallbackOnClick on this object.
 */
public class ItemArticleTopNewsBindingImpl extends ItemArticleTopNewsBinding implements net.zenvevik.observator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five views referenced only by id get slots 18 to 22; slots 0 to 17 come from the
        // layout's bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_related_articles_divider_left, 18);
        sViewsWithIds.put(R.id.tv_related_articles_header, 19);
        sViewsWithIds.put(R.id.v_related_articles_divider_right, 20);
        sViewsWithIds.put(R.id.iv_bullet_separator_first_position, 21);
        sViewsWithIds.put(R.id.iv_bullet_separator, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Group whose visibility follows item.first, as do mboundView9 and containerFirstItemTopNews.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    /**
     * Group driven by !item.first, the opposite of mboundView1 and mboundView9.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView10;
    /**
     * Video marker that is on only when the article is a video and the item is not first.
     */
    @NonNull
    private final android.widget.ImageView mboundView13;
    /**
     * Bottom divider: item.last feeds its setInvisible flag and sets its top margin to 20,
     * otherwise 12.
     */
    @NonNull
    private final android.view.View mboundView17;
    /**
     * Video marker driven by the video flag alone, whatever the item's position.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Receives item.topNewsPlace, the same text that tvTopNewsPosition gets.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback20;
    // dirty flag: 0x1L delegate, 0x2L item, 0x4L all
    private long mDirtyFlags = -1L;

    public ItemArticleTopNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 18 hold views bound in the layout, and five come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemArticleTopNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observation slot, used for the delegate. The bindings indices follow
        // the base constructor's parameter order and must stay matched to it and to sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            );
        // Removes the binding tags from each bound view once mapBindings has located them.
        this.containerFirstItemTopNews.setTag(null);
        this.ivThumbnailVideo.setTag(null);
        this.ivVideoThumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.Group) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.Group) bindings[9];
        this.mboundView9.setTag(null);
        this.tvArticleCategory.setTag(null);
        this.tvArticleCategoryFirstPosition.setTag(null);
        this.tvArticleTime.setTag(null);
        this.tvArticleTimeFirstPosition.setTag(null);
        this.tvArticleTitle.setTag(null);
        this.tvArticleTitleFirstPosition.setTag(null);
        this.tvTopNewsPosition.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 1);
        // Sets the mask to the all bit, so the first pass fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits; 0x4 alone already triggers every update in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A delegate-only bit counts as pending too, although executeBindings then updates
            // nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((net.zenvevik.observator.ui.articledetail.TopNewsArticleItemViewModel) variable);
        }
        else if (BR.delegate == variableId) {
            setDelegate((net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable net.zenvevik.observator.ui.articledetail.TopNewsArticleItemViewModel Item) {
        // No observer is registered for the item, so only a new setItem or invalidateAll refreshes
        // the views from it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setDelegate(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate) {
        // Slot 0 observes the delegate; passing null drops the previous registration.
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
        // Slot 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDelegate((net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDelegate(net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate, int fieldId) {
        // Only BR._all from the delegate sets bit 0x1; notifications for single properties are
        // ignored.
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
            // Snapshot and reset happen under the lock, so changes made during this pass set new
            // bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemFirst = false;
        int itemMarginBottom = 0;
        int itemMarginTop = 0;
        boolean itemNotFirst = false;
        android.graphics.drawable.Drawable ivThumbnailVideoAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvThumbnailVideo = null;
        android.graphics.drawable.Drawable ivVideoThumbnailAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvVideoThumbnail = null;
        boolean itemLast = false;
        boolean itemArticleVideoNotFirst = false;
        java.lang.String itemArticleTitle = null;
        net.zenvevik.observator.ui.articledetail.TopNewsArticleItemViewModel item = mItem;
        java.lang.String itemImageUrl = null;
        net.zenvevik.observator.models.Article itemArticle = null;
        net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment delegate = mDelegate;
        java.lang.String itemTopNewsPlace = null;
        java.lang.String itemRelativeTime = null;
        java.lang.String itemCategoryName = null;
        boolean itemArticleVideo = false;



        // Runs when the item changed or everything was invalidated; a delegate-only change reaches
        // the end without applying anything.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves every string null and every flag false, so itemNotFirst
                // becomes true and the !item.first group is shown.
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.article
                    itemArticle = item.getArticle();
                    // read item.topNewsPlace
                    itemTopNewsPlace = item.getTopNewsPlace();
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


                // read item.last ? 20 : 12
                itemMarginTop = itemLast ? 20 : 12;
                // read item.last ? 16 : 0
                itemMarginBottom = itemLast ? 16 : 0;
                // read !item.first
                itemNotFirst = !itemFirst;
            // A null article leaves the title null and itemArticleVideo false, which also makes
            // itemArticleVideoNotFirst false.
            if (itemArticle != null) {
                // read item.article.title
                itemArticleTitle = itemArticle.getTitle();
                // read item.article.video
                itemArticleVideo = itemArticle.getVideo();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemArticleVideo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read item.article.video && !item.first
                itemArticleVideoNotFirst = itemArticleVideo && itemNotFirst;
            // read android.graphics.drawable.Drawable ivThumbnailVideoAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvThumbnailVideo = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivThumbnailVideo.getContext(), R.drawable.ph_article);
            ivThumbnailVideoAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvThumbnailVideo = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivThumbnailVideo.getContext(), R.drawable.ph_article);
            // read android.graphics.drawable.Drawable ivVideoThumbnailAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvVideoThumbnail = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivVideoThumbnail.getContext(), R.drawable.ph_article);
            ivVideoThumbnailAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvVideoThumbnail = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivVideoThumbnail.getContext(), R.drawable.ph_article);
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {

            net.zenvevik.core.binding.BindingAdapters.setVisible(this.containerFirstItemTopNews, itemFirst);
            // Both image views load item.imageUrl, and each gets its own ph_article drawable,
            // looked up through its own view's context on every pass.
            net.zenvevik.observator.ui.util.BindingAdapters.setImageUrl(this.ivThumbnailVideo, itemImageUrl, ivThumbnailVideoAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvThumbnailVideo);
            net.zenvevik.observator.ui.util.BindingAdapters.setImageUrl(this.ivVideoThumbnail, itemImageUrl, ivVideoThumbnailAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvVideoThumbnail);
            // The root's bottom margin is 16 for the last item and 0 otherwise; the other three
            // sides are passed as null.
            net.zenvevik.observator.ui.util.BindingAdapters.setMargins(this.mboundView0, (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, itemMarginBottom);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView1, itemFirst);
            // Visibility follows !item.first, the opposite of mboundView1, mboundView9 and
            // containerFirstItemTopNews.
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView10, itemNotFirst);
            // Example: first=true and video=true give itemNotFirst false, so this marker is off
            // while mboundView4, driven by video alone, is on; first=false and video=true turn
            // both on.
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView13, itemArticleVideoNotFirst);
            net.zenvevik.core.binding.BindingAdapters.setInvisible(this.mboundView17, itemLast);
            // Top margin on the bottom divider is 20 when last, 12 otherwise.
            net.zenvevik.observator.ui.util.BindingAdapters.setMargins(this.mboundView17, (java.lang.Integer)null, itemMarginTop, (java.lang.Integer)null, (java.lang.Integer)null);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView4, itemArticleVideo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemTopNewsPlace);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView9, itemFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleCategory, itemCategoryName);
            // Each text goes both to the FirstPosition view and to its plain counterpart, so both
            // stay filled whichever set is visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleCategoryFirstPosition, itemCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleTime, itemRelativeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleTimeFirstPosition, itemRelativeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleTitle, itemArticleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleTitleFirstPosition, itemArticleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopNewsPosition, itemTopNewsPlace);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full invalidation; the click path reads the current item and
            // delegate, so the listener never needs to change.
            this.mboundView0.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // delegate != null
        boolean delegateJavaLangObjectNull = false;
        // item
        net.zenvevik.observator.ui.articledetail.TopNewsArticleItemViewModel item = mItem;
        // delegate
        net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment delegate = mDelegate;



        delegateJavaLangObjectNull = (delegate) != (null);
        // A tap does nothing while the delegate or the item is null.
        if (delegateJavaLangObjectNull) {




            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                // Top-news items report through the same onRelatedArticleClicked method, passing
                // the item's article even when it is null.
                delegate.onRelatedArticleClicked(item.getArticle());
            }
        }
    }
}
