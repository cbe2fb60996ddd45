/*
 * Links the activity_article_details layout to code. The abstract class keeps the view reference
 * and the two bindable variables, and its static inflate and bind methods create an instance from
 * that layout. A subclass supplies the setters, which store the value and schedule a rebind; the
 * getters only read the stored field. Every inflate overload ends in inflateInternal with the same
 * layout id, and the shorter overloads fill in the default binding component.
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
import androidx.fragment.app.FragmentContainerView;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsActivity;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel;

/**
 * Binding for the article reader activity. It only holds the navigation host of the article
 * graph; host and view model are stored for the layout but nothing on screen reads them.
 */
public abstract class ActivityArticleDetailsBinding extends ViewDataBinding {
  /**
   * Final and non-null, so the constructor is its only writer.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Read back by getHost; it stays null until setHost is called.
   */
  @Bindable
  protected ArticleDetailsActivity mHost;

  @Bindable
  protected ArticleDetailsViewModel mViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable fields the binding
   * watches; the view is stored as given.
   */
  protected ActivityArticleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  public abstract void setHost(@Nullable ArticleDetailsActivity host);

  @Nullable
  public ArticleDetailsActivity getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable ArticleDetailsViewModel viewModel);

  @Nullable
  public ArticleDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The view is attached to root only when attachToRoot is true; otherwise root still supplies the
   * layout parameters.
   */
  @NonNull
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArticleDetailsBinding>inflateInternal(inflater, R.layout.activity_article_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is returned detached and gets no layout parameters from
   * a parent.
   */
  @NonNull
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityArticleDetailsBinding>inflateInternal(inflater, R.layout.activity_article_details, null, false, component);
  }

  /**
   * The view must be the root of a activity_article_details layout.
   */
  @NonNull
  public static ActivityArticleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the binding is looked up for the view under this layout id.
   */
  @Deprecated
  public static ActivityArticleDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityArticleDetailsBinding)bind(component, view, R.layout.activity_article_details);
  }
}
