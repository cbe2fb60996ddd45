/*
 * Declares the six view references and the article item variable for the item_live_news layout.
 * Static factories inflate that layout or bind to an existing view. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_live_news, and the short overloads
 * supply DataBindingUtil.getDefaultComponent(). The concrete subclass locates the views,
 * implements setItem and writes the article's fields into them.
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

public abstract class ItemLiveNewsBinding extends ViewDataBinding {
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
  public final TextView tvTopNewsPosition;

  /**
   * Holds the article last given to setItem, or null. getItem returns it unchanged.
   */
  @Bindable
  protected net.zenvevik.observator.ui.livedetail.LiveArticleWidget mItem;

  /**
   * Only stores the views it is handed. The subclass must pass them in this parameter order, with
   * the bullet separator first and the position text last.
   */
  protected ItemLiveNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBulletSeparator, ImageView ivThumbnailVideo, TextView tvArticleCategory,
      TextView tvArticleTime, TextView tvArticleTitle, TextView tvTopNewsPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBulletSeparator = ivBulletSeparator;
    this.ivThumbnailVideo = ivThumbnailVideo;
    this.tvArticleCategory = tvArticleCategory;
    this.tvArticleTime = tvArticleTime;
    this.tvArticleTitle = tvArticleTitle;
    this.tvTopNewsPosition = tvTopNewsPosition;
  }

  public abstract void setItem(
      @Nullable net.zenvevik.observator.ui.livedetail.LiveArticleWidget item);

  @Nullable
  public net.zenvevik.observator.ui.livedetail.LiveArticleWidget getItem() {
    return mItem;
  }

  /**
   * The root argument receives the new view only when attachToRoot is true.
   */
  @NonNull
  public static ItemLiveNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveNewsBinding>inflateInternal(inflater, R.layout.item_live_news, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemLiveNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveNewsBinding>inflateInternal(inflater, R.layout.item_live_news, null, false, component);
  }

  /**
   * Reuses a view already inflated from item_live_news. The cast assumes it came from that layout.
   */
  @NonNull
  public static ItemLiveNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveNewsBinding)bind(component, view, R.layout.item_live_news);
  }
}
