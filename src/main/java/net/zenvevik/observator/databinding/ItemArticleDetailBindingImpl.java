/*
 * Binds one article detail card to an item view model and to the details fragment, which acts as
 * the delegate for clicks and scrolling. Setters and observable property callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes the accumulated bits and clears
 * them. It then reads only the values those bits cover and pushes them into the video frame, the
 * thumbnail, the progress layout and the content recycler. Click listeners are created once in the
 * constructor, each with its own source id. They route through _internalCallbackOnClick to the
 * fragment, using whatever item and delegate are current at click time.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

/**
 * Dirty bits used here: 0x1 item replaced, 0x2 view model changed, 0x4 delegate replaced, 0x8
 * item.articleDetailsContents, 0x10 delegate.videoProgress, 0x20 delegate.displayVideoThumbnail,
 * 0x40 full refresh, which is only set by invalidateAll.
 */
public class ItemArticleDetailBindingImpl extends ItemArticleDetailBinding implements net.zenvevik.observator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Cached scroll listener that is reused across rebinds, so changing the delegate only swaps
     * its target rather than allocating a new listener.
     */
    @Nullable
    private OnScrollChangeListenerImpl mDelegateOnRecyclerScrollChangedAndroidViewViewOnScrollChangeListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ItemArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are located in the inflated hierarchy, and the resulting array is indexed 0
        // to 6 in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots. Item uses slot 0, view model slot 1 and
        // delegate slot 2, matching the localFieldId cases in onFieldChange.
        super(bindingComponent, root, 3
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
        );
        // Clearing each mapped view's tag removes the marker used to find it during mapping, so
        // later tag lookups on these views see nothing.
        this.ctItem.setTag(null);
        this.flVideo.setTag(null);
        this.ivVideoThumbnail.setTag(null);
        this.mboundView2 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.recycler.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 3);
        mCallback21 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 1);
        mCallback22 = new net.zenvevik.observator.generated.callback.OnClickListener(this, 2);
        // Starts with the full-refresh bit, so the first executeBindings also installs the
        // one-time listeners and settings under 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: any pending partial bits are replaced, since 0x40 is
            // included in every mask tested in executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x2, which no binding reads, counts as pending.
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
            setItem((net.zenvevik.observator.ui.articledetail.ArticleDetailItemViewModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel) variable);
        } else if (BR.delegate == variableId) {
            setDelegate((net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailItemViewModel Item) {
        // Moves the property observer from the previous item to this one under slot 0, so item
        // property changes arrive in onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setDelegate(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate) {
        // Observes the fragment under slot 2, so its videoProgress and displayVideoThumbnail
        // changes reach onChangeDelegate.
        updateRegistration(2, Delegate);
        this.mDelegate = Delegate;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.delegate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the caller a rebind is needed. An unknown slot or property returns
        // false and is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeItem((net.zenvevik.observator.ui.articledetail.ArticleDetailItemViewModel) object, fieldId);
            case 1:
                return onChangeViewModel((net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel) object, fieldId);
            case 2:
                return onChangeDelegate((net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(net.zenvevik.observator.ui.articledetail.ArticleDetailItemViewModel Item, int fieldId) {
        // BR._all means every property may have changed, so it is treated like replacing the item
        // (0x1).
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // item.articleDetailsContents
        else if (fieldId == BR.articleDetailsContents) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDelegate(net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate, int fieldId) {
        // A general change on the delegate maps to 0x4, which is in every delegate-driven mask, so
        // all delegate-derived values are re-read.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // delegate.videoProgress
        else if (fieldId == BR.videoProgress) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // delegate.displayVideoThumbnail
        else if (fieldId == BR.displayVideoThumbnail) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and zeroed under the lock. A change that arrives while this method
        // runs sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemHasVideo = false;
        net.zenvevik.observator.ui.articledetail.ArticleDetailItemViewModel Item = mItem;
        java.util.List<net.zenvevik.observator.ui.articledetail.ArticleDetailsContent> itemArticleDetailsContents = null;
        boolean videoProgress = false;
        java.lang.String itemVideoThumbnailUrl = null;
        net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate = mDelegate;
        net.zenvevik.observator.models.VideoDescription itemVideo = null;
        net.zenvevik.autobind.adapters.ItemLayoutSelector DelegateContentLayoutSelector = null;
        boolean DelegateDisplayVideoThumbnail = false;
        OnScrollChangeListenerImpl DelegateOnRecyclerScrollChangedAndroidViewViewOnScrollChangeListener = null;

        // 0x4d covers full refresh, item, contents and delegate. The contents list is needed for
        // the recycler setup, which also depends on the delegate's layout selector.
        if ((dirtyFlags & 0x4dL) != 0) {
                if (Item != null) {
                    // read item.articleDetailsContents
                    itemArticleDetailsContents = Item.getArticleDetailsContents();
                }
            // Example: a contents-only change (0x8) skips this block, so the video visibility and
            // thumbnail are not re-read or re-applied.
            if ((dirtyFlags & 0x41L) != 0) {
                if (Item != null) {
                    // read item.hasVideo
                    itemHasVideo = Item.getHasVideo();
                    // read item.video
                    itemVideo = Item.getVideo();
                }

                // A null item leaves itemVideo null, so the thumbnail URL stays null and
                // itemHasVideo stays false, which hides the video frame.
                if (itemVideo != null) {
                    // read item.video.thumbnail
                    itemVideoThumbnailUrl = itemVideo.getThumbnail();
                }
            }
        }
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                if (Delegate != null) {
                    // read delegate::onRecyclerScrollChanged
                    DelegateOnRecyclerScrollChangedAndroidViewViewOnScrollChangeListener = (((mDelegateOnRecyclerScrollChangedAndroidViewViewOnScrollChangeListener == null) ? (mDelegateOnRecyclerScrollChangedAndroidViewViewOnScrollChangeListener = new OnScrollChangeListenerImpl()) : mDelegateOnRecyclerScrollChangedAndroidViewViewOnScrollChangeListener).setValue(Delegate));
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (Delegate != null) {
                    // read delegate.displayVideoThumbnail
                    DelegateDisplayVideoThumbnail = Delegate.getDisplayVideoThumbnail();
                }
            }
            // The selector is re-read on item and contents changes too, because the recycler setup
            // below always receives both the list and the selector together.
            if ((dirtyFlags & 0x4dL) != 0) {
                if (Delegate != null) {
                    // read delegate.contentLayoutSelector
                    DelegateContentLayoutSelector = Delegate.getContentLayoutSelector();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (Delegate != null) {
                    // read delegate.videoProgress
                    videoProgress = Delegate.getVideoProgress();
                }
            }
        }
        if ((dirtyFlags & 0x41L) != 0) {
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.flVideo, itemHasVideo);
            net.zenvevik.observator.ui.util.BindingAdapters.setImageUrl(this.ivVideoThumbnail, itemVideoThumbnailUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivVideoThumbnail.getContext(), R.drawable.ph_article));
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // With a null delegate videoProgress stays false, so the progress layout leaves its
            // loading state.
            this.mboundView2.setLoading(videoProgress);
        }
        // These settings do not depend on any variable, so they run only on a full refresh and
        // persist on later partial rebinds.
        if ((dirtyFlags & 0x40L) != 0) {
            net.zenvevik.observator.ui.util.BindingAdapters.progressLottieDrawable(this.mboundView2, this.mboundView2.getResources().getString(R.string.observator_loading));
            // Listeners are attached once. Because the callbacks read mItem and mDelegate when
            // clicked, they stay current without being re-attached.
            this.mboundView4.setOnClickListener(mCallback23);
            this.recycler.setHasFixedSize(true);
            this.videoView.setOnClickListener(mCallback21);
            net.zenvevik.observator.ui.util.BindingAdapters.setFullScreenClickListener(this.videoView, mCallback22);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView4, DelegateDisplayVideoThumbnail);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            net.zenvevik.observator.ui.util.BindingAdapters.setOnScrollChangeListener(this.recycler, DelegateOnRecyclerScrollChangedAndroidViewViewOnScrollChangeListener);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            // Passes the delegate as an extra argument alongside a null click listener. Zeros and
            // nulls fill the remaining optional parameters.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.recycler, itemArticleDetailsContents, DelegateContentLayoutSelector, (net.zenvevik.autobind.adapters.OnItemClickedListener) null, Delegate, null, 0, null, 0, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // delegate != null
        boolean delegateJavaLangObjectNull = false;
        // item
        net.zenvevik.observator.ui.articledetail.ArticleDetailItemViewModel Item = mItem;
        // delegate
        net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment Delegate = mDelegate;
        // item.video != null
        boolean itemVideoJavaLangObjectNull = false;
        // item.name
        java.lang.String itemName = null;
        // item.video.url
        java.lang.String itemVideoUrl = null;
        // item.video
        net.zenvevik.observator.models.VideoDescription itemVideo = null;

        switch(sourceId) {
            // Thumbnail overlay click: forwards the video URL only when the delegate, item and
            // video are all non-null. Otherwise the click does nothing.
            case 3: {
                // delegate != null
                delegateJavaLangObjectNull = (Delegate) != (null);

                if (delegateJavaLangObjectNull) {

                    // item != null
                    boolean itemJavaLangObjectNull = false;

                    itemJavaLangObjectNull = (Item) != (null);
                    if (itemJavaLangObjectNull) {

                        // read item.video
                        itemVideo = Item.getVideo();
                        // read item.video != null
                        itemVideoJavaLangObjectNull = (itemVideo) != (null);
                        if (itemVideoJavaLangObjectNull) {

                            // read item.video.url
                            itemVideoUrl = itemVideo.getUrl();
                            // read delegate.onVideoThumbnailClicked(item.video.url)
                            Delegate.onVideoThumbnailClicked(itemVideoUrl);
                        }
                    }
                }
                break;
            }
            // Player click: only the delegate is checked, so onVideoPlayerClicked can receive a
            // null item.
            case 1: {
                // delegate != null
                delegateJavaLangObjectNull = (Delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    Delegate.onVideoPlayerClicked(Item);
                }
                break;
            }
            // Full-screen click: like case 3 but also passes the item name. The name itself may be
            // null because it is not checked.
            case 2: {
                // delegate != null
                delegateJavaLangObjectNull = (Delegate) != (null);

                if (delegateJavaLangObjectNull) {

                    // item != null
                    boolean itemJavaLangObjectNull = false;

                    itemJavaLangObjectNull = (Item) != (null);
                    if (itemJavaLangObjectNull) {

                        // read item.video
                        itemVideo = Item.getVideo();
                        // read item.video != null
                        itemVideoJavaLangObjectNull = (itemVideo) != (null);
                        if (itemVideoJavaLangObjectNull) {

                            // read item.video.url
                            itemVideoUrl = itemVideo.getUrl();
                            // read item.name
                            itemName = Item.getName();
                            // read delegate.onFullScreenClicked(item.video.url, item.name)
                            Delegate.onFullScreenClicked(itemVideoUrl, itemName);
                        }
                    }
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnScrollChangeListenerImpl implements android.view.View.OnScrollChangeListener{
        private net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment value;
        public OnScrollChangeListenerImpl setValue(net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment value) {
            this.value = value;
            // Returning null for a null fragment means the binding installs no listener rather
            // than one that would dereference null in onScrollChange.
            return value == null ? null : this;
        }
        @Override
        public void onScrollChange(android.view.View arg0, int arg1, int arg2, int arg3, int arg4) {
            this.value.onRecyclerScrollChanged(arg0, arg1, arg2, arg3, arg4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
