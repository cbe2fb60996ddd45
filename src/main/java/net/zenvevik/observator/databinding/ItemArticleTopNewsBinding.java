/*
 * Declares the binding for the top-news article item: it holds references to the layout's views,
 * the bindable item view model and fragment delegate, and static factories that inflate or bind
 * the item_article_top_news layout. The setters are abstract, so the implementing class can mark
 * bindings dirty and rebind. The getters return whatever was last stored in mItem and mDelegate,
 * which those setters write.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment;
import net.zenvevik.observator.ui.articledetail.TopNewsArticleItemViewModel;

/**
 * Abstract with a protected constructor, so callers get instances only through inflate or bind.
 */
public abstract class ItemArticleTopNewsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerFirstItemTopNews;

  @NonNull
  public final ImageView ivBulletSeparator;

  @NonNull
  public final ImageView ivBulletSeparatorFirstPosition;

  @NonNull
  public final ImageView ivThumbnailVideo;

  @NonNull
  public final ImageView ivVideoThumbnail;

  @NonNull
  public final TextView tvArticleCategory;

  @NonNull
  public final TextView tvArticleCategoryFirstPosition;

  @NonNull
  public final TextView tvArticleTime;

  @NonNull
  public final TextView tvArticleTimeFirstPosition;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvArticleTitleFirstPosition;

  @NonNull
  public final TextView tvRelatedArticlesHeader;

  @NonNull
  public final TextView tvTopNewsPosition;

  @NonNull
  public final View vRelatedArticlesDividerLeft;

  @NonNull
  public final View vRelatedArticlesDividerRight;

  @Bindable
  protected TopNewsArticleItemViewModel mItem;

  @Bindable
  protected ArticleDetailsFragment mDelegate;

  /**
   * _localFieldCount is how many observed objects the base class keeps slots for; the views arrive
   * already found in the inflated layout and are stored unchanged.
   */
  protected ItemArticleTopNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerFirstItemTopNews, ImageView ivBulletSeparator,
      ImageView ivBulletSeparatorFirstPosition, ImageView ivThumbnailVideo,
      ImageView ivVideoThumbnail, TextView tvArticleCategory,
      TextView tvArticleCategoryFirstPosition, TextView tvArticleTime,
      TextView tvArticleTimeFirstPosition, TextView tvArticleTitle,
      TextView tvArticleTitleFirstPosition, TextView tvRelatedArticlesHeader,
      TextView tvTopNewsPosition, View vRelatedArticlesDividerLeft,
      View vRelatedArticlesDividerRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerFirstItemTopNews = containerFirstItemTopNews;
    this.ivBulletSeparator = ivBulletSeparator;
    this.ivBulletSeparatorFirstPosition = ivBulletSeparatorFirstPosition;
    this.ivThumbnailVideo = ivThumbnailVideo;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.tvArticleCategory = tvArticleCategory;
    this.tvArticleCategoryFirstPosition = tvArticleCategoryFirstPosition;
    this.tvArticleTime = tvArticleTime;
    this.tvArticleTimeFirstPosition = tvArticleTimeFirstPosition;
    this.tvArticleTitle = tvArticleTitle;
    this.tvArticleTitleFirstPosition = tvArticleTitleFirstPosition;
    this.tvRelatedArticlesHeader = tvRelatedArticlesHeader;
    this.tvTopNewsPosition = tvTopNewsPosition;
    this.vRelatedArticlesDividerLeft = vRelatedArticlesDividerLeft;
    this.vRelatedArticlesDividerRight = vRelatedArticlesDividerRight;
  }

  /**
   * The implementation also registers the delegate for change notifications, so set it through
   * this method rather than by writing mDelegate.
   */
  public abstract void setDelegate(@Nullable ArticleDetailsFragment Delegate);

  @Nullable
  public ArticleDetailsFragment getDelegate() {
    // Null until setDelegate has been called.
    return mDelegate;
  }

  public abstract void setItem(@Nullable TopNewsArticleItemViewModel Item);

  @Nullable
  public TopNewsArticleItemViewModel getItem() {
    // Null until setItem has been called.
    return mItem;
  }

  @NonNull
  public static ItemArticleTopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent; attachToRoot decides whether the
    // inflated view is added to root, as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleTopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates item_article_top_news and returns its binding typed as this class.
    return ViewDataBinding.<ItemArticleTopNewsBinding>inflateInternal(inflater, R.layout.item_article_top_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleTopNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleTopNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArticleTopNewsBinding>inflateInternal(inflater, R.layout.item_article_top_news, null, false, component);
  }

  @NonNull
  public static ItemArticleTopNewsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated item_article_top_news layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleTopNewsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the generic bind is cast to this binding type for the item_article_top_news
    // layout.
    return (ItemArticleTopNewsBinding)bind(component, view, R.layout.item_article_top_news);
  }
}
