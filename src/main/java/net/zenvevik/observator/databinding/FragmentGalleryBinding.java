/*
 * Declares the typed handle onto the gallery screen layout. It holds the close button, the image
 * pager and the page indicator as final fields, plus three bindable variables: the host fragment,
 * the article details view model and a header item, which a subclass stores through the abstract
 * setters. Static inflate overloads create the view tree from R.layout.fragment_gallery, and bind
 * overloads wrap a tree that was already inflated; both paths end in ViewDataBinding helpers that
 * pick the concrete subclass for that layout. The getters only read back what the last setter
 * stored, so they return null until a setter has run.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsHeaderItemViewModel;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel;
import net.zenvevik.observator.ui.articledetail.GalleryFragment;
import net.zenvevik.observator.ui.views.PageIndicator;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ViewPager imagesPager;

  @NonNull
  public final PageIndicator pageIndicator;

  @Bindable
  protected GalleryFragment mHost;

  @Bindable
  protected ArticleDetailsViewModel mViewModel;

  @Bindable
  protected ArticleDetailsHeaderItemViewModel mItem;

  /**
   * The concrete subclass calls this after it has located the views; _localFieldCount is how many
   * observable fields the subclass may register for change callbacks, and it goes straight to
   * ViewDataBinding.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ViewPager imagesPager, PageIndicator pageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imagesPager = imagesPager;
    this.pageIndicator = pageIndicator;
  }

  public abstract void setHost(@Nullable GalleryFragment host);

  @Nullable
  public GalleryFragment getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable ArticleDetailsViewModel viewModel);

  @Nullable
  public ArticleDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItem(@Nullable ArticleDetailsHeaderItemViewModel item);

  @Nullable
  public ArticleDetailsHeaderItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so callers with no custom component can
    // ignore that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached and its
    // layout params are not resolved against any container.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree instead of inflating one; the result is cast to this type
    // because the lookup is keyed by the fragment_gallery layout id.
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
