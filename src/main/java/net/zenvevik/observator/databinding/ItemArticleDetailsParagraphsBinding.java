/*
 * Declares the abstract binding for item_article_details_paragraphs: it holds the layout's
 * RecyclerView and the bindable item and delegate values that a subclass's setters store. Each
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout id, using DataBindingUtil's default component when none is given.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsParagraphsItemViewModel;

public abstract class ItemArticleDetailsParagraphsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * Protected so the subclass's setItem can write it while getItem reads it back.
   */
  @Bindable
  protected ArticleDetailsParagraphsItemViewModel mItem;

  @Bindable
  protected ArticleDetailsFragment mDelegate;

  /**
   * The subclass passes the RecyclerView it found in the inflated layout along with its observable
   * field count.
   */
  protected ItemArticleDetailsParagraphsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setItem(@Nullable ArticleDetailsParagraphsItemViewModel item);

  @Nullable
  public ArticleDetailsParagraphsItemViewModel getItem() {
    return mItem;
  }

  public abstract void setDelegate(@Nullable ArticleDetailsFragment delegate);

  @Nullable
  public ArticleDetailsFragment getDelegate() {
    return mDelegate;
  }

  @NonNull
  public static ItemArticleDetailsParagraphsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleDetailsParagraphsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout by id and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<ItemArticleDetailsParagraphsBinding>inflateInternal(inflater, R.layout.item_article_details_paragraphs, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemArticleDetailsParagraphsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleDetailsParagraphsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemArticleDetailsParagraphsBinding>inflateInternal(inflater, R.layout.item_article_details_paragraphs, null, false, bindingComponent);
  }

  public static ItemArticleDetailsParagraphsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleDetailsParagraphsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemArticleDetailsParagraphsBinding)bind(bindingComponent, view, R.layout.item_article_details_paragraphs);
  }
}
