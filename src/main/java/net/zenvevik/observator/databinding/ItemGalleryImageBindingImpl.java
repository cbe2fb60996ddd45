/*
 * Binds one gallery page. From the ImageDescription it loads the url into the zoomable picture
 * with a placeholder drawable, writes the description into one text view and a formatted source
 * line into the other, and hides each text when its string is empty. The item is not observed, so
 * a change inside it shows only after setItem or invalidateAll. Each of these sets a dirty bit and
 * requests a rebind, and executeBindings then clears the bits and refreshes all four outputs
 * together.
 */
package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

public class ItemGalleryImageBindingImpl extends ItemGalleryImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemGalleryImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGalleryImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, which is why onFieldChange has no cases. Index 1 of
        // the mapped views becomes ivPicture, and indexes 0, 2 and 3 are the root and the two
        // texts.
        super(bindingComponent, root, 0
            , (net.zenvevik.ui.views.ZoomableImageView) bindings[1]
            );
        this.ivPicture.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 set here and bit 0x1 set by setItem both fall inside mask 0x3, so either
                // leads to the same full refresh.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((net.zenvevik.observator.models.ImageDescription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable net.zenvevik.observator.models.ImageDescription Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so this always reports that nothing changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUrl = null;
        java.lang.String itemDescription = null;
        boolean itemDescriptionEmpty = false;
        net.zenvevik.observator.models.ImageDescription item = mItem;
        boolean itemSourceEmpty = false;
        java.lang.String jmeStringMboundView3AndroidStringArticleDetailsGalleryPhotoSourceItemSource = null;
        java.lang.String itemSource = null;

        // With a null item the url, description and source stay null. The source line is still
        // built from the string resource, with a null argument.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.url
                    itemUrl = item.getUrl();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.source
                    itemSource = item.getSource();
                }


                // read R.string.article_details_gallery_photo_source formatted with item.source
                jmeStringMboundView3AndroidStringArticleDetailsGalleryPhotoSourceItemSource = mboundView3.getResources().getString(R.string.article_details_gallery_photo_source, itemSource);


                // A null description or source leaves its empty flag false, so setVisible receives
                // true for it. Only a non-null empty string passes false.
                if (itemDescription != null) {
                    // read item.description.empty
                    itemDescriptionEmpty = itemDescription.isEmpty();
                }
                if (itemSource != null) {
                    // read item.source.empty
                    itemSourceEmpty = itemSource.isEmpty();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is looked up again on every pass and handed to setImageUrl
            // together with the url.
            net.zenvevik.observator.ui.util.BindingAdapters.setImageUrl(this.ivPicture, itemUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPicture.getContext(), R.drawable.ph_article));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDescription);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView2, !itemDescriptionEmpty);
            // The source view gets the string resource formatted with the source, not the raw
            // source value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, jmeStringMboundView3AndroidStringArticleDetailsGalleryPhotoSourceItemSource);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView3, !itemSourceEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
