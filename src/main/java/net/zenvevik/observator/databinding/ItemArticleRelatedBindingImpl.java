/*
 * Binds one related-article item: it copies a RelatedArticleItemViewModel's texts, thumbnail,
 * visibility flags and margins into the item's views, and sends a tap on the item to the
 * ArticleDetailsFragment delegate. Setters and observer callbacks only set bits in a shared dirty
 * mask under the object lock and request a rebind. executeBindings later takes and clears that
 * mask in one step and writes the views for whichever bits were set. The click path reads the item
 * and delegate again when tapped, so the one click listener is attached once and never has to be
 * replaced.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

/**
 * Acts as its own click Listener, so the single listener, created with source id 1, calls back
 * into _internalCallbackOnClick on this object.
 */
public class ItemArticleRelatedBindingImpl extends ItemArticleRelatedBinding implements net.zenvevik.observator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of views referenced only by id to slots 8 to 11 of the bindings
        // array, after the bound views in slots 0 to 7; mapBindings uses this table to fill those
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_related_articles_divider_left, 8);
        sViewsWithIds.put(R.id.tv_related_articles_header, 9);
        sViewsWithIds.put(R.id.v_related_articles_divider_right, 10);
        sViewsWithIds.put(R.id.iv_bullet_separator, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Constraint group whose visibility follows item.first; with no item set it gets false.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    /**
     * Video marker toggled by the article's video flag; it stays off when the item or its article
     * is null.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Bottom divider: item.last feeds its setInvisible flag and also sets its top margin to 20,
     * otherwise 12.
     */
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    // dirty flag: 0x1L delegate, 0x2L item, 0x4L all
    private long mDirtyFlags = -1L;

    public ItemArticleRelatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array to 12: slots 0 to 7 come from the layout's bound views and 8 to
        // 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemArticleRelatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observation slots, and slot 0 is where setDelegate registers the
        // delegate. The bindings indices must stay matched to the base constructor's parameter
        // order and to sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that mapBindings used to locate each bound view.
        this.ivThumbnailVideo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.tvArticleCategory.setTag(null);
        this.tvArticleTime.setTag(null);
        this.tvArticleTitle.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback13 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 1);
        // Until here the mask holds -1, with every bit set. invalidateAll sets it to the all bit,
        // so the first executeBindings both fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask instead of ORing into it; 0x4 alone is enough, because every
                // view update tests 0x6 and the listener tests 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a delegate-only bit that updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR ids choose the setter. A value of the wrong type throws ClassCastException at the
        // cast, and an id this layout doesn't declare returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((net.zenvevik.observator.ui.articledetail.RelatedArticleItemViewModel) variable);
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
    public void setItem(@Nullable net.zenvevik.observator.ui.articledetail.RelatedArticleItemViewModel Item) {
        // The item is stored but not registered for observation, so changes inside it appear only
        // after setItem is called again or the binding is invalidated.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setDelegate(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate) {
        // Registers the new delegate in slot 0 before storing it, replacing any earlier
        // registration, so its change notifications reach onFieldChange.
        updateRegistration(0, Delegate);
        this.mDelegate = Delegate;
        synchronized(this) {
            // Bit 0x1 alone updates no view in executeBindings; the delegate is read only when the
            // item is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.delegate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, holding the delegate, is the only observed slot; any other id returns false,
        // meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDelegate((net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDelegate(net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate, int fieldId) {
        // Only a whole-object change (BR._all) marks the delegate dirty; notifications for single
        // properties return false and are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the binding is dirty, so it schedules a
            // rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemFirst = false;
        int itemMarginBottom = 0;
        int itemMarginTop = 0;
        android.graphics.drawable.Drawable ivThumbnailVideoAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvT = null;
        java.lang.String itemCategoryName = null;
        java.lang.String itemArticleTitle = null;
        java.lang.String itemImageUrl = null;
        java.lang.String itemRelativeTime = null;
        boolean itemLast = false;
        net.zenvevik.observator.ui.articledetail.RelatedArticleItemViewModel item = mItem;
        net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment delegate = mDelegate;
        net.zenvevik.observator.models.Article itemArticle = null;
        boolean itemArticleVideo = false;

        // 0x6 is the item bit plus the all bit; a delegate-only change skips every view update.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item the texts stay null and the flags stay false, and the margins
                // below still resolve to 12 and 0.
                if (item != null) {
                    // read item.first
                    itemFirst = item.getFirst();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.article
                    itemArticle = item.getArticle();
                    // read item.last
                    itemLast = item.getLast();
                    // read item.categoryName
                    itemCategoryName = item.getCategoryName();
                    // read item.relativeTime
                    itemRelativeTime = item.getRelativeTime();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemLast) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read item.last ? 20 : 12
                itemMarginTop = itemLast ? 20 : 12;
                // read item.last ? 16 : 0
                itemMarginBottom = itemLast ? 16 : 0;
            // Title and video flag come from the article, so a null article leaves the title null
            // and the video marker off.
            if (itemArticle != null) {
                // read item.article.title
                itemArticleTitle = itemArticle.getTitle();
                // read item.article.video
                itemArticleVideo = itemArticle.getVideo();
            }
            // read android.graphics.drawable.Drawable ivThumbnailVideoAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvT = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivThumbnailVideo.getContext(), R.drawable.ph_article);
            ivThumbnailVideoAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvT = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivThumbnailVideo.getContext(), R.drawable.ph_article);
        }
        // batch finished

        if ((dirtyFlags & 0x6L) != 0) {

            // Loads item.imageUrl into the thumbnail, passing the ph_article drawable, looked up
            // again on every pass, as the third argument.
            net.zenvevik.observator.ui.util.BindingAdapters.setImageUrl(this.ivThumbnailVideo, itemImageUrl, ivThumbnailVideoAndroidxAppcompatContentResAppCompatResourcesGetDrawableIvT);
            // Only the root's bottom margin is set, with null for the other sides; for example, a
            // last item gets 16 and any other item gets 0.
            net.zenvevik.observator.ui.util.BindingAdapters.setMargins(this.mboundView0, (java.lang.Integer)null, (java.lang.Integer)null, (java.lang.Integer)null, itemMarginBottom);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView1, itemFirst);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView3, itemArticleVideo);
            net.zenvevik.core.binding.BindingAdapters.setInvisible(this.mboundView7, itemLast);
            // Top margin of the divider: an item with last=true gets 20, every other item gets 12.
            net.zenvevik.observator.ui.util.BindingAdapters.setMargins(this.mboundView7, (java.lang.Integer)null, itemMarginTop, (java.lang.Integer)null, (java.lang.Integer)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleCategory, itemCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleTime, itemRelativeTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleTitle, itemArticleTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full invalidation; because the callback reads
            // mItem and mDelegate when tapped, later setItem or setDelegate calls need no new
            // listener.
            this.mboundView0.setOnClickListener(mCallback13);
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
        net.zenvevik.observator.ui.articledetail.RelatedArticleItemViewModel item = mItem;
        // delegate
        net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment delegate = mDelegate;



        // A tap while the delegate is null, or while the item is null, does nothing.
        delegateJavaLangObjectNull = (delegate) != (null);
        if (delegateJavaLangObjectNull) {




            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                // The article is passed as the item returns it, even when it is null.
                delegate.onRelatedArticleClicked(item.getArticle());
            }
        }
    }
}
