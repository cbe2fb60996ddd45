/*
 * Turns an ArticleItemViewModel and a HighlightsFragment delegate into the row's views through a
 * word of dirty bits. setItem sets 0x2, setDelegate sets 0x1 and invalidateAll sets 0x4, and each
 * requests a rebind. executeBindings takes and clears the bits under the object's lock, re-reads
 * only the item fields those bits need and pushes them through binding adapters. The bullet
 * container is rebound on any dirty bit, with a layout selector and, when a delegate is present,
 * one cached click listener pointed at that delegate.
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

/**
 * Writes the article row and fills the bullet container with item_article_bullet rows. A bullet
 * tap calls the delegate's onArticleClicked with the BulletItemViewModel; without a delegate the
 * bullets take no clicks.
 */
public class ItemArticleBindingImpl extends ItemArticleBinding implements net.zenvevik.observator.generated.callback.ItemLayoutSelector.Listener {

    /**
     * No included layouts and no id-only views, so every view in the array comes from a binding_N
     * tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Visible only when item.article.video is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Divider whose background comes from item.dividerBackground.
     */
    @NonNull
    private final android.view.View mboundView7;
    // listeners
    @Nullable
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback1;
    /**
     * Created on the first pass that has a delegate and reused after that; setValue points it at
     * the current delegate.
     */
    private OnItemClickedListenerImpl mDelegateOnArticleClickedNetZenvevikAutobindAdaptersOnItemClickedListener;

    public ItemArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root and binding_1 to binding_7; no view is found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed: the item is not Observable and the delegate is read only for its
        // method.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding_N marker tags now that the views have been found.
        this.containerBullets.setTag(null);
        this.ivThumbnailVideo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.tvArticleCategory.setTag(null);
        this.tvArticleTime.setTag(null);
        this.tvArticleTitle.setTag(null);
        // Records this binding on the root view so a later lookup from that view can reach it.
        setRootTag(root);
        // listeners
        mCallback1 = new net.zenvevik.observator.generated.callback.ItemLayoutSelector(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full pass needs only 0x4, because every mask in executeBindings (0x7, 0x6,
                // 0x5) contains it.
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
        // Unknown ids return false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((net.zenvevik.observator.ui.highlights.ArticleItemViewModel) variable);
        }
        else if (BR.delegate == variableId) {
            setDelegate((net.zenvevik.observator.ui.highlights.HighlightsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable net.zenvevik.observator.ui.highlights.ArticleItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 feeds both the row fields (mask 0x6) and the bullet list (mask 0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setDelegate(@Nullable net.zenvevik.observator.ui.highlights.HighlightsFragment Delegate) {
        this.mDelegate = Delegate;
        synchronized(this) {
            // Bit 0x1 reaches the listener lookup (mask 0x5) and the bullet rebind, but not the
            // row fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.delegate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step, so a setter running during
            // binding gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.observator.ui.highlights.ArticleItemViewModel item = mItem;
        net.zenvevik.observator.ui.highlights.HighlightsFragment delegate = mDelegate;
        java.lang.String itemImageUrl = null;
        net.zenvevik.observator.models.Article itemArticle = null;
        java.lang.String itemCategoryName = null;
        java.lang.String itemRelativeTime = null;
        int itemContentColor = 0;
        int itemTitleColor = 0;
        int itemBackgroundColor = 0;
        int itemDividerBackground = 0;
        java.util.List<net.zenvevik.observator.ui.highlights.BulletItemViewModel> itemBullets = null;
        java.lang.String itemArticleTitle = null;
        boolean itemArticleVideo = false;
        OnItemClickedListenerImpl delegateOnArticleClickedNetZenvevikAutobindAdaptersOnItemClickedListener = null;

        // 0x7 is every bit: delegate, item and the full pass.
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setting only the delegate gives 0x1, and 0x1 & 0x6 is zero, so the item
            // fields are not re-read and the row texts stay as they were.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (item != null) {
                        // read item.imageUrl
                        itemImageUrl = item.getImageUrl();
                        // read item.article
                        itemArticle = item.getArticle();
                        // read item.categoryName
                        itemCategoryName = item.getCategoryName();
                        // read item.relativeTime
                        itemRelativeTime = item.getRelativeTime();
                        // read item.contentColor
                        itemContentColor = item.getContentColor();
                        // read item.titleColor
                        itemTitleColor = item.getTitleColor();
                        // read item.backgroundColor
                        itemBackgroundColor = item.getBackgroundColor();
                        // read item.dividerBackground
                        itemDividerBackground = item.getDividerBackground();
                    }
                    // With no article, the title stays null and the video flag false, so the badge
                    // is hidden.
                    if (itemArticle != null) {
                        // read item.article.title
                        itemArticleTitle = itemArticle.getTitle();
                        // read item.article.video
                        itemArticleVideo = itemArticle.getVideo();
                    }
            }
            // The bullets are read outside the 0x6 branch because their binding runs on every
            // dirty bit, including a delegate-only change.
            if (item != null) {
                // read item.bullets
                itemBullets = item.getBullets();
            }
            if ((dirtyFlags & 0x5L) != 0) {
                    if (delegate != null) {
                        // the click listener is created once and then reused with the current
                        // delegate
                        delegateOnArticleClickedNetZenvevikAutobindAdaptersOnItemClickedListener = (((mDelegateOnArticleClickedNetZenvevikAutobindAdaptersOnItemClickedListener == null) ? (mDelegateOnArticleClickedNetZenvevikAutobindAdaptersOnItemClickedListener = new OnItemClickedListenerImpl()) : mDelegateOnArticleClickedNetZenvevikAutobindAdaptersOnItemClickedListener).setValue(delegate));
                    }
            }
        }
        // The colour adapters resolve their resource, so they run only once an item gave one.
        if ((dirtyFlags & 0x6L) != 0) {
            // The ph_article drawable is looked up on each such pass and passed to setImageUrl
            // together with the URL, which is null when no item is set.
            net.zenvevik.observator.ui.util.BindingAdapters.setImageUrl(this.ivThumbnailVideo, itemImageUrl, AppCompatResources.getDrawable(ivThumbnailVideo.getContext(), R.drawable.ph_article));
            net.zenvevik.observator.ui.util.BindingAdapters.backgroundRes(this.mboundView0, itemBackgroundColor);
            // The badge follows item.article.video.
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView2, itemArticleVideo);
            net.zenvevik.observator.ui.util.BindingAdapters.backgroundRes(this.mboundView7, itemDividerBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleCategory, itemCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArticleTime, itemRelativeTime);
            if (item != null) {
                net.zenvevik.observator.ui.util.BindingAdapters.colorRes(this.tvArticleCategory, itemContentColor);
                net.zenvevik.observator.ui.util.BindingAdapters.colorRes(this.tvArticleTime, itemContentColor);
                // tvArticleTitle gets no separate setText: its text reaches the view only through
                // this colorRes call.
                net.zenvevik.observator.ui.util.BindingAdapters.colorRes(this.tvArticleTitle, itemTitleColor, itemArticleTitle);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Null list or listener give no rows or no bullet clicks.
            net.zenvevik.autobind.adapters.ViewGroupDataBindingAdapters.setupViewGroupBinding(this.containerBullets, itemBullets, mCallback1, delegateOnArticleClickedNetZenvevikAutobindAdaptersOnItemClickedListener, null);
        }
    }
    // callback impls
    @Override
    public final int _internalCallbackGetItemLayout(int sourceId , java.lang.Object callbackArg_0) {
        // Every bullet uses item_article_bullet.
        return R.layout.item_article_bullet;
    }
    // Listener Stub Implementations
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener {
        /**
         * The delegate that clicks are forwarded to, replaced by setValue.
         */
        private net.zenvevik.observator.ui.highlights.HighlightsFragment value;
        public OnItemClickedListenerImpl setValue(net.zenvevik.observator.ui.highlights.HighlightsFragment value) {
            this.value = value;
            // Returns null for a null delegate, so the rows are given no listener.
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(android.view.View arg0, java.lang.Object arg1, int arg2) {
            // Passes the view, the clicked bullet object and the int argument to the delegate
            // unchanged.
            this.value.onArticleClicked(arg0, arg1, arg2);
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
