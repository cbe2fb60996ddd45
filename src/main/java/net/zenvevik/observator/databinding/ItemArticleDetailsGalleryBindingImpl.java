/*
 * Binds an article gallery item to a layout of six image views, two ConstraintLayout groups and an
 * extra-photos label. The item's image count decides which views show and which url each one
 * loads. Setting the item or the delegate sets a dirty bit and schedules a rebind. executeBindings
 * then derives count comparisons, records each as an extra bit in its local copy of the flags,
 * reads only the list indexes those bits allow, and pushes visibility, urls and text to the views.
 * Six click callbacks, each with its own id, route taps through _internalCallbackOnClick to the
 * delegate's onImageClicked with an image index.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

public class ItemArticleDetailsGalleryBindingImpl extends ItemArticleDetailsGalleryBinding implements net.zenvevik.observator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        // These two views carry no binding tag, so they are found by id and placed at indexes 10
        // and 11 of the bindings array.
        sparseIntArray.put(R.id.vw_red_mark, 10);
        sparseIntArray.put(R.id.tv_attachments, 11);
        sViewsWithIds = sparseIntArray;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // internal data
    private long mDirtyFlags = -1L;

    public ItemArticleDetailsGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root, 1 and 2 are the groups, 3 to 8 are image views, 9 is the
        // extra-photos label, and 10 and 11 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemArticleDetailsGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping: 6, 7 and 8 are the gallery images, 5 is the main thumbnail, 3 and 4 are
        // the small thumbnails, 11 is the attachments label and 10 is the red mark.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            );
        this.ivArticleGallery.setTag(null);
        this.ivArticleGallery2.setTag(null);
        this.ivArticleGallery3.setTag(null);
        this.ivArticleThumbnail.setTag(null);
        this.ivArticleThumbnailSmall.setTag(null);
        this.ivArticleThumbnailSmall2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 6);
        mCallback4 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 4);
        mCallback2 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 2);
        mCallback5 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 5);
        mCallback3 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 3);
        mCallback1 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation: bit 0x4 alone makes executeBindings attach the click
                // listeners and, through its 0x6 test, refresh all content.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than item or delegate, so the caller can tell the
        // variable belongs elsewhere.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((net.zenvevik.observator.ui.articledetail.ArticleDetailsGalleryItemViewModel) variable);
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
     * Bit 0x2 triggers the content bindings on the next executeBindings pass.
     */
    public void setItem(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsGalleryItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setDelegate(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate) {
        // Registering slot 0 ties the fragment's change notices to onFieldChange; registering null
        // removes the old registration.
        updateRegistration(0, Delegate);
        this.mDelegate = Delegate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.delegate);
        // The content bindings test only 0x6 and 0x4, so bit 0x1 by itself changes no view; click
        // handlers read mDelegate when the tap happens.
        super.requestRebind();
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
        // Only a whole-object change notice (BR._all) marks the delegate dirty.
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
            // Zeroing the flags under the lock keeps bits set by setters during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // localize variables for thread safety
        // item
        net.zenvevik.observator.ui.articledetail.ArticleDetailsGalleryItemViewModel item = mItem;
        // delegate
        net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment delegate = mDelegate;
        // item.imagesUrls
        java.util.List<java.lang.String> itemImagesUrls = null;
        // item.imagesCount
        int itemImagesCount = 0;
        // !item.imagesUrls.isEmpty()
        boolean itemImagesUrlsNotEmpty = false;
        // item.imagesCount >= 1
        boolean itemImagesCountAtLeast1 = false;
        // item.imagesCount > 2
        boolean itemImagesCountMoreThan2 = false;
        // item.imagesCount == 2
        boolean itemImagesCountEquals2 = false;
        // item.imagesCount == 1
        boolean itemImagesCountEquals1 = false;
        // item.imagesCount >= 3
        boolean itemImagesCountAtLeast3 = false;
        // item.imagesCount >= 4
        boolean itemImagesCountAtLeast4 = false;
        // item.imagesCount > 4
        boolean itemImagesCountMoreThan4 = false;
        // String.format(mboundView9.getResources().getString(R.string.article_details_extra_photos), item.imagesCount - 4)
        java.lang.String extraPhotosText = null;
        // item.imagesUrls.get(0..3)
        java.lang.String itemImagesUrls0 = null;
        java.lang.String itemImagesUrls1 = null;
        java.lang.String itemImagesUrls2 = null;
        java.lang.String itemImagesUrls3 = null;
        // item.imagesCount == 1 || item.imagesCount > 2
        boolean thumbnailVisible = false;
        java.lang.String thumbnailUrl = null;
        java.lang.String galleryUrl = null;
        java.lang.String gallery2Url = null;
        java.lang.String gallery3Url = null;
        java.lang.String thumbnailSmallUrl = null;
        java.lang.String thumbnailSmall2Url = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null item the count stays 0 and the list stays null. Every count test is
                // then false, but itemImagesUrlsNotEmpty becomes true because isEmpty is never
                // called.
                if (item != null) {
                    // read item.getImagesUrls()
                    itemImagesUrls = item.getImagesUrls();
                    // read item.getImagesCount()
                    itemImagesCount = item.getImagesCount();
                }
                boolean itemImagesUrlsIsEmpty = false;
                if (itemImagesUrls != null) {
                    // read item.imagesUrls.isEmpty()
                    itemImagesUrlsIsEmpty = itemImagesUrls.isEmpty();
                }
                itemImagesCountAtLeast1 = itemImagesCount >= 1;
                itemImagesCountMoreThan2 = itemImagesCount > 2;
                itemImagesCountEquals2 = itemImagesCount == 2;
                itemImagesCountEquals1 = itemImagesCount == 1;
                itemImagesCountAtLeast3 = itemImagesCount >= 3;
                itemImagesCountMoreThan4 = itemImagesCount > 4;
                itemImagesCountAtLeast4 = itemImagesCount >= 4;

                // flag bits mark which image urls may be read for the current count
                dirtyFlags |= itemImagesCountAtLeast1 ? 0x10L : 0x8L;
                dirtyFlags |= itemImagesCountMoreThan2 ? 0x40L : 0x20L;
                dirtyFlags |= itemImagesCountEquals2 ? 0x1100L : 0x880L;
                dirtyFlags |= itemImagesCountEquals1 ? 0x400L : 0x200L;
                dirtyFlags |= itemImagesCountAtLeast3 ? 0x10000L : 0x8000L;
                dirtyFlags |= itemImagesCountAtLeast4 ? 0x4000L : 0x2000L;

                // read !item.imagesUrls.isEmpty()
                itemImagesUrlsNotEmpty = !itemImagesUrlsIsEmpty;
                // read String.format(mboundView9.getResources().getString(R.string.article_details_extra_photos), item.imagesCount - 4)
                extraPhotosText = String.format(mboundView9.getResources().getString(R.string.article_details_extra_photos), itemImagesCount - 4);
        }

        // Bit 0x10000 means count >= 3.
        if ((dirtyFlags & 0x10000L) != 0 && itemImagesUrls != null) {
            // read item.imagesUrls.get(2)
            itemImagesUrls2 = itemImagesUrls.get(2);
        }
        // Bit 0x4000 means count >= 4.
        if ((dirtyFlags & 0x4000L) != 0 && itemImagesUrls != null) {
            // read item.imagesUrls.get(3)
            itemImagesUrls3 = itemImagesUrls.get(3);
        }
        // Index 0 is read when count >= 1 (0x10) or count == 2 (0x1000).
        if ((dirtyFlags & 0x1010L) != 0 && itemImagesUrls != null) {
            // read item.imagesUrls.get(0)
            itemImagesUrls0 = itemImagesUrls.get(0);
        }
        // Index 1 is read when count > 2 (0x40) or count == 2 (0x100).
        if ((dirtyFlags & 0x140L) != 0 && itemImagesUrls != null) {
            // read item.imagesUrls.get(1)
            itemImagesUrls1 = itemImagesUrls.get(1);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Layout by count: 1 shows the main thumbnail with url 0. 2 hides the main thumbnail
            // and fills the two small thumbnails with urls 0 and 1. 3 shows the thumbnail with url
            // 0 and the first two gallery views with urls 1 and 2. 4 or more also fills the third
            // gallery view with url 3.
            thumbnailVisible = itemImagesCountEquals1 || itemImagesCountMoreThan2;
            thumbnailUrl = itemImagesCountAtLeast1 ? itemImagesUrls0 : null;
            galleryUrl = itemImagesCountMoreThan2 ? itemImagesUrls1 : null;
            gallery2Url = itemImagesCountAtLeast3 ? itemImagesUrls2 : null;
            gallery3Url = itemImagesCountAtLeast4 ? itemImagesUrls3 : null;
            thumbnailSmallUrl = itemImagesCountEquals2 ? itemImagesUrls0 : null;
            thumbnailSmall2Url = itemImagesCountEquals2 ? itemImagesUrls1 : null;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on full invalidation; item changes never reattach them.
            this.ivArticleGallery.setOnClickListener(mCallback4);
            this.ivArticleGallery2.setOnClickListener(mCallback5);
            this.ivArticleGallery3.setOnClickListener(mCallback6);
            this.ivArticleThumbnail.setOnClickListener(mCallback3);
            this.ivArticleThumbnailSmall.setOnClickListener(mCallback1);
            this.ivArticleThumbnailSmall2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.ivArticleGallery, itemImagesCountMoreThan2);
            net.zenvevik.observator.ui.util.BindingAdapters.setImageUrl(this.ivArticleGallery, galleryUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivArticleGallery.getContext(), R.drawable.ph_article_attachment));
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.ivArticleGallery2, itemImagesCountAtLeast3);
            net.zenvevik.observator.ui.util.BindingAdapters.setImageUrl(this.ivArticleGallery2, gallery2Url, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivArticleGallery2.getContext(), R.drawable.ph_article_attachment));
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.ivArticleGallery3, itemImagesCountAtLeast4);
            net.zenvevik.observator.ui.util.BindingAdapters.setImageUrl(this.ivArticleGallery3, gallery3Url, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivArticleGallery3.getContext(), R.drawable.ph_article_attachment));
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.ivArticleThumbnail, thumbnailVisible);
            net.zenvevik.observator.ui.util.BindingAdapters.setImageUrl(this.ivArticleThumbnail, thumbnailUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivArticleThumbnail.getContext(), R.drawable.ph_article_attachment));
            net.zenvevik.observator.ui.util.BindingAdapters.setImageUrl(this.ivArticleThumbnailSmall, thumbnailSmallUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivArticleThumbnailSmall.getContext(), R.drawable.ph_article_attachment));
            net.zenvevik.observator.ui.util.BindingAdapters.setImageUrl(this.ivArticleThumbnailSmall2, thumbnailSmall2Url, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivArticleThumbnailSmall2.getContext(), R.drawable.ph_article_attachment));
            // Group 1 follows whether the list is non-empty, and group 2 shows only in the
            // two-image case, which is where the small thumbnails are filled.
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView1, itemImagesUrlsNotEmpty);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView2, itemImagesCountEquals2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, extraPhotosText);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView9, itemImagesCountMoreThan4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // delegate != null
        boolean delegateNotNull = false;

        // Each tap passes the index of the url its view loads: ids 1 and 3 (small and main
        // thumbnail) give 0, ids 2 and 4 (second small thumbnail and first gallery view) give 1,
        // id 5 gives 2 and id 6 gives 3.
        switch(callbackArg_0) {
            case 6: {
                // The delegate is read when the tap happens, so a null delegate makes the tap do
                // nothing.
                net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment delegate = this.mDelegate;
                delegateNotNull = (delegate) != (null);
                if (delegateNotNull) {
                    // read delegate.onImageClicked(3)
                    delegate.onImageClicked(3);
                }
                break;
            }
            case 4: {
                net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment delegate = this.mDelegate;
                delegateNotNull = (delegate) != (null);
                if (delegateNotNull) {
                    // read delegate.onImageClicked(1)
                    delegate.onImageClicked(1);
                }
                break;
            }
            case 2: {
                net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment delegate = this.mDelegate;
                delegateNotNull = (delegate) != (null);
                if (delegateNotNull) {
                    // read delegate.onImageClicked(1)
                    delegate.onImageClicked(1);
                }
                break;
            }
            case 5: {
                net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment delegate = this.mDelegate;
                delegateNotNull = (delegate) != (null);
                if (delegateNotNull) {
                    // read delegate.onImageClicked(2)
                    delegate.onImageClicked(2);
                }
                break;
            }
            case 3: {
                net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment delegate = this.mDelegate;
                delegateNotNull = (delegate) != (null);
                if (delegateNotNull) {
                    // read delegate.onImageClicked(0)
                    delegate.onImageClicked(0);
                }
                break;
            }
            case 1: {
                net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment delegate = this.mDelegate;
                delegateNotNull = (delegate) != (null);
                if (delegateNotNull) {
                    // read delegate.onImageClicked(0)
                    delegate.onImageClicked(0);
                }
                break;
            }
            // Any other id is ignored.
            default: {
            }
        }
    }
}
