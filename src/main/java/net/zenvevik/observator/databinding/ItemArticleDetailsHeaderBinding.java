/*
 * Abstract binding for the article header layout. It exposes the gallery button as a public field,
 * plus bindable item and delegate slots whose setters a subclass must supply. The static helpers
 * inflate or bind the item_article_details_header layout, using the default binding component or a
 * given one.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsHeaderItemViewModel;

public abstract class ItemArticleDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGallery;

  /**
   * Written by the subclass setters and returned by the getters; either slot may be null.
   */
  @Bindable
  protected ArticleDetailsHeaderItemViewModel mItem;

  @Bindable
  protected ArticleDetailsFragment mDelegate;

  /**
   * The subclass locates the button in the inflated layout and passes it in; _localFieldCount sets
   * how many observable slots the base class tracks.
   */
  protected ItemArticleDetailsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGallery = btnGallery;
  }

  public abstract void setItem(@Nullable ArticleDetailsHeaderItemViewModel Item);

  @Nullable
  public ArticleDetailsHeaderItemViewModel getItem() {
    return mItem;
  }

  public abstract void setDelegate(@Nullable ArticleDetailsFragment Delegate);

  @Nullable
  public ArticleDetailsFragment getDelegate() {
    return mDelegate;
  }

  @NonNull
  public static ItemArticleDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the header layout and returns the binding built for it through the
    // given component.
    return ViewDataBinding.<ItemArticleDetailsHeaderBinding>inflateInternal(inflater, R.layout.item_article_details_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArticleDetailsHeaderBinding>inflateInternal(inflater, R.layout.item_article_details_header, null, false, component);
  }

  @NonNull
  public static ItemArticleDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleDetailsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view and casts it, so the view must come from
    // the header layout.
    return (ItemArticleDetailsHeaderBinding)bind(component, view, R.layout.item_article_details_header);
  }
}
