/*
 * Declares the binding for the item_article_detail layout. The layout is built from a
 * MaterialCardView, a video area with a FrameLayout, a thumbnail ImageView and an ExoPlayer
 * PlayerView, and a RecyclerView. Three bindable variables feed it: the ArticleDetailsFragment
 * delegate, an ArticleDetailItemViewModel item and an ArticleDetailsViewModel. The static inflate
 * and bind methods resolve item_article_detail through ViewDataBinding and return the subclass
 * that implements the three abstract setters.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.articledetail.ArticleDetailItemViewModel;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel;

public abstract class ItemArticleDetailBinding extends ViewDataBinding {
  @Bindable
  protected ArticleDetailsFragment mDelegate;

  @Bindable
  protected ArticleDetailItemViewModel mItem;

  @Bindable
  protected ArticleDetailsViewModel mViewModel;

  public final MaterialCardView ctItem;

  public final FrameLayout flVideo;

  public final ImageView ivVideoThumbnail;

  public final RecyclerView recycler;

  public final PlayerView videoView;

  /**
   * Receives the five views already found in the inflated layout and keeps them as public final
   * fields, so callers can reach videoView or recycler directly.
   */
  protected ItemArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView ctItem, FrameLayout flVideo, ImageView ivVideoThumbnail,
      RecyclerView recycler, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctItem = ctItem;
    this.flVideo = flVideo;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.recycler = recycler;
    this.videoView = videoView;
  }

  public abstract void setDelegate(ArticleDetailsFragment delegate);

  public ArticleDetailsFragment getDelegate() {
    return mDelegate;
  }

  public abstract void setItem(ArticleDetailItemViewModel item);

  public ArticleDetailItemViewModel getItem() {
    return mItem;
  }

  /**
   * The concrete binding implements each abstract setter and decides whether setting a value
   * schedules a rebind. The getters here only return the stored field.
   */
  public abstract void setViewModel(ArticleDetailsViewModel viewModel);

  public ArticleDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemArticleDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemArticleDetailBinding>inflateInternal(inflater, R.layout.item_article_detail, root, attachToRoot, component);
  }

  public static ItemArticleDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleDetailBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot set to false, so the caller must attach the
    // returned root.
    return ViewDataBinding.<ItemArticleDetailBinding>inflateInternal(inflater, R.layout.item_article_detail, null, false, component);
  }

  public static ItemArticleDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleDetailBinding bind(View view, Object component) {
    // Binds a view already inflated from item_article_detail, using the given component.
    return (ItemArticleDetailBinding)bind(component, view, R.layout.item_article_detail);
  }
}
