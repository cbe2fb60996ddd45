/*
 * Shows one article paragraph as HTML in a TextView and connects its links to the fragment's
 * hyperlink handler. Setting either variable records a dirty bit and asks for a rebind. The
 * delegate is also registered as observable slot 0, so a change reported on the whole delegate
 * marks it dirty again. executeBindings reads the paragraph only when the item or everything is
 * dirty, and the handler only when the delegate or everything is, so the two updates run
 * independently.
 */
package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import net.zenvevik.observator.BR;

public class ItemArticleContentBindingImpl extends ItemArticleContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemArticleContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root LinearLayout at 0 and the paragraph TextView at 1. No view is looked
        // up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemArticleContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit, so the first pass sets both the text and the link
        // handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((net.zenvevik.observator.ui.highlights.ArticleContentParagraphViewModel) variable);
        }
        else if (BR.delegate == variableId) {
            setDelegate((net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable net.zenvevik.observator.ui.highlights.ArticleContentParagraphViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setDelegate(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate) {
        // Registers the new delegate as observable slot 0, the slot that onFieldChange handles.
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
        switch (localFieldId) {
            case 0 :
                return onChangeDelegate((net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDelegate(net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemParagraph = null;
        net.zenvevik.observator.ui.highlights.ArticleContentParagraphViewModel item = mItem;
        net.zenvevik.observator.ui.articledetail.LinkClickedListener DelegateHyperlinkHandler = null;
        net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate = mDelegate;

        // 0x6 covers item and invalidate-all, and 0x5 covers delegate and invalidate-all. Example:
        // setDelegate alone leaves 0x1, so only the link handler is attached again and the
        // paragraph text is not set again.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.paragraph
                    itemParagraph = item.getParagraph();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {



                // A null delegate leaves the handler null, and that null is still passed to
                // withHrefHandled.
                if (Delegate != null) {
                    // read Delegate.hyperlinkHandler
                    DelegateHyperlinkHandler = Delegate.getHyperlinkHandler();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // On a full pass the HTML text is set on mboundView1 before the link handler is
            // applied to the same view.
            net.zenvevik.core.binding.BindingAdapters.setHtmlText(this.mboundView1, itemParagraph);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            net.zenvevik.observator.ui.util.BindingAdapters.withHrefHandled(this.mboundView1, DelegateHyperlinkHandler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): delegate
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
