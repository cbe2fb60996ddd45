/*
 * Declares the typed view references and the two bindable variables of the main activity layout,
 * plus the static factories that produce a binding for it. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_main, and the result is cast to this type. The
 * view fields are final and filled once by the constructor. The host and view model stay null
 * until the subclass's setters store them, and the getters return whatever was stored last.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.MainActivity;
import net.zenvevik.observator.ui.MainViewModel;

/**
 * Binding for the main activity layout: the navigation host, the error banner with its retry
 * button, and the force-update panel. It holds the activity as host and MainViewModel as view
 * model.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Views found in the inflated activity_main layout, assigned once by the constructor and marked
   * non-null from then on.
   */
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnVersionDownload;

  @NonNull
  public final Button btnVersionSkip;

  @NonNull
  public final LinearLayout containerError;

  @NonNull
  public final LinearLayout containerVersionError;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvVersionMessage;

  @NonNull
  public final TextView tvVersionTitle;

  /**
   * Written by the subclass's setHost and null until that runs.
   */
  @Bindable
  protected MainActivity mHost;

  /**
   * Written by the subclass's setViewModel and null until that runs.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * A subclass must pass the views in this parameter order, and _localFieldCount tells the base
   * class how many observed fields it will track.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry,
      Button btnVersionDownload,
      Button btnVersionSkip,
      LinearLayout containerError,
      LinearLayout containerVersionError,
      FragmentContainerView navHostFragment,
      TextView tvErrorMessage,
      TextView tvErrorTitle,
      TextView tvVersionMessage,
      TextView tvVersionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.btnVersionDownload = btnVersionDownload;
    this.btnVersionSkip = btnVersionSkip;
    this.containerError = containerError;
    this.containerVersionError = containerVersionError;
    this.navHostFragment = navHostFragment;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
    this.tvVersionMessage = tvVersionMessage;
    this.tvVersionTitle = tvVersionTitle;
  }

  public abstract void setHost(@Nullable MainActivity host);

  @Nullable
  public MainActivity getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. Root only supplies layout params unless attachToRoot is
   * true.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main under the given parent and returns the
    // binding created for it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate, but with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of a activity_main layout.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // Forwards to the deprecated overload with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view really is the root of activity_main, as the doc above
    // requires.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
