/*
 * Abstract binding for the fragment_observer_success layout. It exposes that layout's single
 * button, plus static inflate and bind factories that all resolve to
 * R.layout.fragment_observer_success. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which do the actual inflating or binding.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import net.zenvevik.observator.R;

public abstract class FragmentObserverSuccessBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOkay;

  /**
   * _localFieldCount sizes the base class's observable slots; the concrete subclass passes 0.
   */
  protected FragmentObserverSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnOkay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
  }

  @NonNull
  @Deprecated
  public static FragmentObserverSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent.
    return ViewDataBinding.<FragmentObserverSuccessBinding>inflateInternal(inflater, R.layout.fragment_observer_success, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentObserverSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentObserverSuccessBinding>inflateInternal(inflater, R.layout.fragment_observer_success, null, false, component);
  }

  @NonNull
  public static FragmentObserverSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, if any.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentObserverSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentObserverSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentObserverSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_observer_success layout.
    return (FragmentObserverSuccessBinding)bind(component, view, R.layout.fragment_observer_success);
  }
}
