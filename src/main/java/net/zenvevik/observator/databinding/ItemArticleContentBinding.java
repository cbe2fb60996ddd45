/*
 * Declares the binding for the item_article_content layout, which shows one article paragraph. It
 * holds two variables: an ArticleContentParagraphViewModel item and an ArticleDetailsFragment
 * delegate. It exposes no view fields, so callers work only through those two variables. The
 * static inflate and bind methods resolve item_article_content through ViewDataBinding and return
 * the concrete binding.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment;
import net.zenvevik.observator.ui.highlights.ArticleContentParagraphViewModel;

public abstract class ItemArticleContentBinding extends ViewDataBinding {
  @Bindable
  protected ArticleDetailsFragment mDelegate;

  @Bindable
  protected ArticleContentParagraphViewModel mItem;

  /**
   * Takes no view arguments because the layout exposes no views by id. _localFieldCount is the
   * number of observable slots the base class tracks; the subclass passes one.
   */
  protected ItemArticleContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDelegate(ArticleDetailsFragment delegate);

  public ArticleDetailsFragment getDelegate() {
    return mDelegate;
  }

  public abstract void setItem(ArticleContentParagraphViewModel item);

  public ArticleContentParagraphViewModel getItem() {
    return mItem;
  }

  public static ItemArticleContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemArticleContentBinding>inflateInternal(inflater, R.layout.item_article_content, root, attachToRoot, component);
  }

  public static ItemArticleContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleContentBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot set to false, the returned root is detached, and the
    // caller must add it to a parent.
    return ViewDataBinding.<ItemArticleContentBinding>inflateInternal(inflater, R.layout.item_article_content, null, false, component);
  }

  public static ItemArticleContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleContentBinding bind(View view, Object component) {
    // Binds a view already inflated from item_article_content, using the given component.
    return (ItemArticleContentBinding)bind(component, view, R.layout.item_article_content);
  }
}
