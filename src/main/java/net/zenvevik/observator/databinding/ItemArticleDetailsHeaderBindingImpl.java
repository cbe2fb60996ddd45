/*
 * Binds an eight-view article header layout to an ArticleDetailsHeaderItemViewModel and an
 * ArticleDetailsFragment delegate. setItem, setDelegate and observed delegate changes each OR a
 * bit into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, then pushes the item's texts, image URL and visibility into the views.
 * Two click listeners, created once in the constructor, send gallery-button and category-text taps
 * through _internalCallbackOnClick to whatever delegate is set at tap time.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;
import net.zenvevik.observator.generated.callback.OnClickListener;

public class ItemArticleDetailsHeaderBindingImpl extends ItemArticleDetailsHeaderBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings has no included layouts and no id-only views to resolve into
     * the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 and mCallback2 carry source ids 1 and 2 and are attached to views only on an
     * invalidate-all pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemArticleDetailsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views at indices 0 to 7; index 3 is the gallery button
        // handed to the superclass, and the others land in the mboundView fields of the same
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemArticleDetailsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, which setDelegate uses for
        // the delegate.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            );
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.btnGallery.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Links this binding to the root view so later lookups on the root can find it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // The all-ones field initializer runs once the superclass constructor returns; this call
        // then replaces it with 0x4, so the first executeBindings fills the views and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x4 alone already passes both the 0x6 mask and
                // the listener test, so the item and delegate bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not used here; a value
        // of the wrong type fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((net.zenvevik.observator.ui.articledetail.ArticleDetailsHeaderItemViewModel) variable);
        }
        else if (BR.delegate == variableId) {
            setDelegate((net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsHeaderItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item is stored before the bit is set, so a pass that sees bit 0x2 also sees the
            // new item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setDelegate(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate) {
        // Moves observation of slot 0 to the new delegate, so its change events reach
        // onFieldChange with localFieldId 0.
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
        // Slot 0 is the only observed field; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDelegate((net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDelegate(net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate, int fieldId) {
        // Only a whole-object change (BR._all) sets the delegate bit and returns true to ask for a
        // rebind; single-property ids return false.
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
            // Reading and clearing in one locked step means a setter running during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String galleryPhotoSize = null;
        boolean imageVisible = false;
        java.lang.String imageUrl = null;
        java.lang.String categoryName = null;
        java.lang.String publishedDate = null;
        java.lang.String name = null;
        net.zenvevik.observator.ui.articledetail.ArticleDetailsHeaderItemViewModel item = mItem;
        net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment delegate = mDelegate;
        android.text.SpannedString author = null;

        // 0x6 is the item bit 0x2 plus invalidate-all 0x4; the delegate bit 0x1 alone skips this,
        // since no view shows delegate data.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item every value stays null and imageVisible ends true after the
                // negation; with hasVideo true, imageVisible becomes false and the frame
                // mboundView1 is given false through setVisible.
                if (item != null) {
                    // read item.imageUrl
                    imageUrl = item.getImageUrl();
                    // read item.hasVideo
                    imageVisible = item.getHasVideo();
                    // read item.categoryName
                    categoryName = item.getCategoryName();
                    // read item.publishedDate
                    publishedDate = item.getPublishedDate();
                    // read item.galleryPhotoSize
                    galleryPhotoSize = item.getGalleryPhotoSize();
                    // read item.author
                    author = item.getAuthor();
                    // read item.name
                    name = item.getName();
                }
                // read !item.hasVideo
                imageVisible = !imageVisible;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGallery, galleryPhotoSize);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView1, imageVisible);
            // The ph_article drawable is resolved from the image view's own context and passed
            // with the URL on every item pass.
            net.zenvevik.observator.ui.util.BindingAdapters.setImageUrl(this.mboundView2, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ph_article));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, categoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, publishedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, author);
        }
        // Listeners are fixed objects that read mDelegate when tapped, so they need attaching only
        // on invalidate-all passes, not on each item or delegate change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnGallery.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 is the gallery button and always passes 0 to onImageClicked; case 2 is the
        // category text mboundView4; with no delegate set the tap does nothing.
        boolean delegateNotNull = false;
        switch(sourceId) {
            case 1: {
                // delegate != null
                delegateNotNull = this.mDelegate != null;
                if (delegateNotNull) {
                    // delegate.onImageClicked(0)
                    this.mDelegate.onImageClicked(0);
                }
                break;
            }
            case 2: {
                // delegate != null
                delegateNotNull = this.mDelegate != null;
                if (delegateNotNull) {
                    // delegate.onCategoryClicked()
                    this.mDelegate.onCategoryClicked();
                }
                break;
            }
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
