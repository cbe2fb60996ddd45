/*
 * Declares the binding for the _br_variables layout with two bindable slots, host and viewModel.
 * Both are stored in protected fields and set through abstract setters that BrVariablesBindingImpl
 * implements. The static inflate and bind factories all target the same layout id. Those without a
 * component argument pass DataBindingUtil's default component to their deprecated twins.
 */
package net.zenvevik.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.core.R;

public abstract class BrVariablesBinding extends ViewDataBinding {
  /**
   * Getters return these fields unchanged; the Impl setters assign them directly, so a get after a
   * set returns the same reference.
   */
  @Bindable
  protected Object mHost;

  @Bindable
  protected Object mViewModel;

  protected BrVariablesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHost(@Nullable Object host);

  public abstract void setViewModel(@Nullable Object viewModel);

  @Nullable
  public Object getHost() {
    return mHost;
  }

  @Nullable
  public Object getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned view has no
   * parent yet.
   */
  @NonNull
  public static BrVariablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrVariablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BrVariablesBinding>inflateInternal(inflater, R.layout._br_variables, root, attachToRoot, component);
  }

  @NonNull
  public static BrVariablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrVariablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BrVariablesBinding>inflateInternal(inflater, R.layout._br_variables, null, false, component);
  }

  /**
   * The view must be the root of an inflated _br_variables layout; the cast assumes the binding
   * built for that layout id is a BrVariablesBinding.
   */
  @NonNull
  public static BrVariablesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrVariablesBinding bind(@NonNull View view, @Nullable Object component) {
    return (BrVariablesBinding)bind(component, view, R.layout._br_variables);
  }
}
