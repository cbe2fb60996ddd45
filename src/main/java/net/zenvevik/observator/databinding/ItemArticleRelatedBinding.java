/*
 * Declares the abstract binding for item_article_related, which exposes eight views as final
 * fields and holds a bindable RelatedArticleItemViewModel item and ArticleDetailsFragment
 * delegate. The views are fixed at construction from the references a subclass passes in; setItem
 * and setDelegate are left for that subclass, while the getters return the stored fields. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with that
 * layout id, using DataBindingUtil's default component when none is given.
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
import net.zenvevik.observator.ui.articledetail.RelatedArticleItemViewModel;

public abstract class ItemArticleRelatedBinding extends ViewDataBinding {
  /**
   * The view fields are final and non-null, so each must be present in the layout the subclass
   * maps.
   */
  @NonNull
  public final ImageView ivBulletSeparator;

  @NonNull
  public final ImageView ivThumbnailVideo;

  @NonNull
  public final TextView tvArticleCategory;

  @NonNull
  public final TextView tvArticleTime;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvRelatedArticlesHeader;

  @NonNull
  public final View vRelatedArticlesDividerLeft;

  @NonNull
  public final View vRelatedArticlesDividerRight;

  /**
   * Written by the subclass's setDelegate; getDelegate returns it unchanged.
   */
  @Bindable
  protected ArticleDetailsFragment mDelegate;

  @Bindable
  protected RelatedArticleItemViewModel mItem;

  /**
   * Stores each view reference as given, after the superclass records the root and its observable
   * field count.
   */
  protected ItemArticleRelatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBulletSeparator, ImageView ivThumbnailVideo,
      TextView tvArticleCategory, TextView tvArticleTime, TextView tvArticleTitle,
      TextView tvRelatedArticlesHeader, View vRelatedArticlesDividerLeft,
      View vRelatedArticlesDividerRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBulletSeparator = ivBulletSeparator;
    this.ivThumbnailVideo = ivThumbnailVideo;
    this.tvArticleCategory = tvArticleCategory;
    this.tvArticleTime = tvArticleTime;
    this.tvArticleTitle = tvArticleTitle;
    this.tvRelatedArticlesHeader = tvRelatedArticlesHeader;
    this.vRelatedArticlesDividerLeft = vRelatedArticlesDividerLeft;
    this.vRelatedArticlesDividerRight = vRelatedArticlesDividerRight;
  }

  /**
   * Abstract so the subclass can set its dirty bits and request a rebind along with storing the
   * value.
   */
  public abstract void setDelegate(@Nullable ArticleDetailsFragment delegate);

  @Nullable
  public ArticleDetailsFragment getDelegate() {
    return mDelegate;
  }

  public abstract void setItem(@Nullable RelatedArticleItemViewModel item);

  @Nullable
  public RelatedArticleItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemArticleRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates item_article_related and returns the binding made for it, cast to
    // this type.
    return ViewDataBinding.<ItemArticleRelatedBinding>inflateInternal(inflater, R.layout.item_article_related, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemArticleRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching; the caller adds the root view.
    return ViewDataBinding.<ItemArticleRelatedBinding>inflateInternal(inflater, R.layout.item_article_related, null, false, bindingComponent);
  }

  public static ItemArticleRelatedBinding bind(@NonNull View view) {
    // For a view already inflated from item_article_related, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleRelatedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemArticleRelatedBinding)bind(bindingComponent, view, R.layout.item_article_related);
  }
}
