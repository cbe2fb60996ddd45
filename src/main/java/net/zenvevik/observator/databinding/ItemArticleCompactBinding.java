/*
 * Declares the binding for the item_article_compact layout. It exposes five views as public fields
 * and holds two bindable variables, a HighlightsFragment delegate and a
 * CompactArticleItemViewModel item. Its static inflate and bind methods resolve this layout id
 * through ViewDataBinding and return the subclass that implements the two abstract setters.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.highlights.CompactArticleItemViewModel;
import net.zenvevik.observator.ui.highlights.HighlightsFragment;

public abstract class ItemArticleCompactBinding extends ViewDataBinding {
  @Bindable
  protected HighlightsFragment mDelegate;

  @Bindable
  protected CompactArticleItemViewModel mItem;

  public final ImageView ivBulletSeparator;

  public final ImageView ivThumbnailVideo;

  public final TextView tvArticleCategory;

  public final TextView tvArticleTime;

  public final TextView tvArticleTitle;

  /**
   * Receives views already found in the inflated layout and keeps them in public final fields, so
   * callers reach them without findViewById. _localFieldCount is the number of observable slots
   * the base class tracks.
   */
  protected ItemArticleCompactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBulletSeparator, ImageView ivThumbnailVideo, TextView tvArticleCategory,
      TextView tvArticleTime, TextView tvArticleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBulletSeparator = ivBulletSeparator;
    this.ivThumbnailVideo = ivThumbnailVideo;
    this.tvArticleCategory = tvArticleCategory;
    this.tvArticleTime = tvArticleTime;
    this.tvArticleTitle = tvArticleTitle;
  }

  public abstract void setDelegate(HighlightsFragment delegate);

  public HighlightsFragment getDelegate() {
    return mDelegate;
  }

  public abstract void setItem(CompactArticleItemViewModel item);

  public CompactArticleItemViewModel getItem() {
    return mItem;
  }

  public static ItemArticleCompactBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, which the overload below passes on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleCompactBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemArticleCompactBinding>inflateInternal(inflater, R.layout.item_article_compact, root, attachToRoot, component);
  }

  public static ItemArticleCompactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleCompactBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false for attaching, so the returned root has no parent and the
    // caller must add it to one.
    return ViewDataBinding.<ItemArticleCompactBinding>inflateInternal(inflater, R.layout.item_article_compact, null, false, component);
  }

  public static ItemArticleCompactBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleCompactBinding bind(View view, Object component) {
    // Binds a view that was already inflated from this layout; the cast assumes the view came from
    // item_article_compact.
    return (ItemArticleCompactBinding)bind(component, view, R.layout.item_article_compact);
  }
}
