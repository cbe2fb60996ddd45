/*
 * Gives typed access to the toolbar, the swipe-prompt text and the ViewPager2 of the
 * fragment_article_details layout. It also holds two bindable variables, the
 * ArticleDetailsFragment host and the ArticleDetailsViewModel, for the concrete subclass to read
 * when it refreshes the views. The static inflate and bind methods resolve to ViewDataBinding
 * calls with that one layout resource, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel;

public abstract class FragmentArticleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSwipePrompt;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected ArticleDetailsFragment mHost;

  @Bindable
  protected ArticleDetailsViewModel mViewModel;

  /**
   * Views are taken by position from the subclass's bindings array, so the argument order must
   * stay toolbar, swipe prompt, pager.
   */
  protected FragmentArticleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView tvSwipePrompt, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvSwipePrompt = tvSwipePrompt;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the concrete subclass can pair storing the fragment with a rebind request, and the
   * same holds for setViewModel below.
   */
  public abstract void setHost(@Nullable ArticleDetailsFragment host);

  @Nullable
  public ArticleDetailsFragment getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable ArticleDetailsViewModel viewModel);

  @Nullable
  public ArticleDetailsViewModel getViewModel() {
    // Returns whatever was last stored in mViewModel, which is null before any assignment.
    return mViewModel;
  }

  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root before the binding is returned.
    return ViewDataBinding.<FragmentArticleDetailsBinding>inflateInternal(inflater, R.layout.fragment_article_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentArticleDetailsBinding>inflateInternal(inflater, R.layout.fragment_article_details, null, false, component);
  }

  @NonNull
  public static FragmentArticleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArticleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be the root of a
    // fragment_article_details layout.
    return (FragmentArticleDetailsBinding)bind(component, view, R.layout.fragment_article_details);
  }
}
