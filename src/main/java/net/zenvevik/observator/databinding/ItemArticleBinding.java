/*
 * Exposes the item_article views and the two variables the row reads: an ArticleItemViewModel item
 * and a HighlightsFragment delegate. A subclass implements setItem and setDelegate.
 * AutobindRecyclerAdapter.bindItem passes values for them through setVariable under BR.item and
 * BR.delegate, together with position and onClick, and then binds at once. The static inflate and
 * bind methods create the binding from item_article, and the short forms use the default binding
 * component.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.highlights.ArticleItemViewModel;
import net.zenvevik.observator.ui.highlights.HighlightsFragment;

/**
 * Binding for the full article row of the highlights and article lists: image, video badge,
 * category, time, coloured title, bullets (item_article_bullet rows) and divider. A bullet tap
 * goes to the delegate's onArticleClicked.
 */
public abstract class ItemArticleBinding extends ViewDataBinding {
  /**
   * These public final views are set once in the constructor, so code can reach them without a
   * view lookup.
   */
  @NonNull
  public final LinearLayout containerBullets;

  @NonNull
  public final ImageView ivThumbnailVideo;

  @NonNull
  public final TextView tvArticleCategory;

  @NonNull
  public final TextView tvArticleTime;

  @NonNull
  public final TextView tvArticleTitle;

  /**
   * Null until setDelegate runs; getDelegate returns it as stored.
   */
  @Bindable
  protected HighlightsFragment mDelegate;

  /**
   * Holds the row's ArticleItemViewModel; getItem returns it as stored, or null before setItem.
   */
  @Bindable
  protected ArticleItemViewModel mItem;

  /**
   * The five views come in already found in the inflated layout and are stored as given;
   * _localFieldCount goes to the base class as the number of observed fields.
   */
  protected ItemArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerBullets,
      ImageView ivThumbnailVideo,
      TextView tvArticleCategory,
      TextView tvArticleTime,
      TextView tvArticleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBullets = containerBullets;
    this.ivThumbnailVideo = ivThumbnailVideo;
    this.tvArticleCategory = tvArticleCategory;
    this.tvArticleTime = tvArticleTime;
    this.tvArticleTitle = tvArticleTitle;
  }

  public abstract void setDelegate(@Nullable HighlightsFragment delegate);

  @Nullable
  public HighlightsFragment getDelegate() {
    return mDelegate;
  }

  public abstract void setItem(@Nullable ArticleItemViewModel item);

  @Nullable
  public ArticleItemViewModel getItem() {
    return mItem;
  }

  /**
   * With a root, the row takes that parent's layout parameters. Passing attachToRoot as false
   * suits a RecyclerView, which adds the row itself, as AutobindRecyclerAdapter does.
   */
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArticleBinding>inflateInternal(inflater, R.layout.item_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArticleBinding>inflateInternal(inflater, R.layout.item_article, null, false, component);
  }

  /**
   * The view must be the root of a item_article layout.
   */
  @NonNull
  public static ItemArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view's binding having been made for item_article.
   */
  @Deprecated
  public static ItemArticleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemArticleBinding)bind(component, view, R.layout.item_article);
  }
}
