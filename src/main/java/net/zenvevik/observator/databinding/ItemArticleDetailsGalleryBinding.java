/*
 * Abstract binding for the article gallery layout. It exposes six image views, the attachments
 * label and a red mark view as public fields, together with bindable item and delegate slots. A
 * subclass locates the views, passes them to the constructor and supplies both setters. The static
 * inflate and bind helpers all resolve to the item_article_details_gallery layout, using either
 * the default binding component or a given one.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsGalleryItemViewModel;

public abstract class ItemArticleDetailsGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArticleGallery;

  @NonNull
  public final ImageView ivArticleGallery2;

  @NonNull
  public final ImageView ivArticleGallery3;

  @NonNull
  public final ImageView ivArticleThumbnail;

  @NonNull
  public final ImageView ivArticleThumbnailSmall;

  @NonNull
  public final ImageView ivArticleThumbnailSmall2;

  @NonNull
  public final TextView tvAttachments;

  @NonNull
  public final View vwRedMark;

  /**
   * Written by the subclass setters and returned by the getters below; either slot may be null.
   */
  @Bindable
  protected ArticleDetailsGalleryItemViewModel mItem;

  @Bindable
  protected ArticleDetailsFragment mDelegate;

  /**
   * The views arrive already located by the subclass from the layout's binding array.
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected ItemArticleDetailsGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArticleGallery, ImageView ivArticleGallery2, ImageView ivArticleGallery3,
      ImageView ivArticleThumbnail, ImageView ivArticleThumbnailSmall,
      ImageView ivArticleThumbnailSmall2, TextView tvAttachments, View vwRedMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArticleGallery = ivArticleGallery;
    this.ivArticleGallery2 = ivArticleGallery2;
    this.ivArticleGallery3 = ivArticleGallery3;
    this.ivArticleThumbnail = ivArticleThumbnail;
    this.ivArticleThumbnailSmall = ivArticleThumbnailSmall;
    this.ivArticleThumbnailSmall2 = ivArticleThumbnailSmall2;
    this.tvAttachments = tvAttachments;
    this.vwRedMark = vwRedMark;
  }

  public abstract void setItem(@Nullable ArticleDetailsGalleryItemViewModel Item);

  @Nullable
  public ArticleDetailsGalleryItemViewModel getItem() {
    return mItem;
  }

  public abstract void setDelegate(@Nullable ArticleDetailsFragment Delegate);

  @Nullable
  public ArticleDetailsFragment getDelegate() {
    return mDelegate;
  }

  @NonNull
  public static ItemArticleDetailsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. When attachToRoot is false, root only
    // supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleDetailsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the gallery layout and returns the binding created for it through
    // the given component.
    return ViewDataBinding.<ItemArticleDetailsGalleryBinding>inflateInternal(inflater, R.layout.item_article_details_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleDetailsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached, with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleDetailsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArticleDetailsGalleryBinding>inflateInternal(inflater, R.layout.item_article_details_gallery, null, false, component);
  }

  @NonNull
  public static ItemArticleDetailsGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleDetailsGalleryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view and casts it, so the view must come from
    // the gallery layout.
    return (ItemArticleDetailsGalleryBinding)bind(component, view, R.layout.item_article_details_gallery);
  }
}
