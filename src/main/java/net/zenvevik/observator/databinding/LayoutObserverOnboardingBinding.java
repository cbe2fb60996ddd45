/*
 * Gives typed access to the confirm button and the overlay container of the
 * layout_observer_onboarding layout, with static factories that inflate or attach it. No variables
 * are declared, so the class holds only the two views, which the concrete subclass built by
 * ViewDataBinding finds and passes in.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.R;

/**
 * Binding for the report onboarding overlay. The root is the overlay container itself, and the
 * confirm button closes it (wired by ObserverChooseFragment).
 */
public abstract class LayoutObserverOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout containerOnboarding;

  /**
   * containerOnboarding is the layout's root view, so callers can show or hide the whole overlay
   * through this field as well as through getRoot.
   */
  protected LayoutObserverOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm,
      LinearLayout containerOnboarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.containerOnboarding = containerOnboarding;
  }

  @NonNull
  public static LayoutObserverOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is set in DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutObserverOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout params.
    return ViewDataBinding.<LayoutObserverOnboardingBinding>inflateInternal(inflater, R.layout.layout_observer_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutObserverOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutObserverOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the root unattached and without a parent's layout params; the caller must add it to a
    // container.
    return ViewDataBinding.<LayoutObserverOnboardingBinding>inflateInternal(inflater, R.layout.layout_observer_onboarding, null, false, component);
  }

  /**
   * The view must be the root of a layout_observer_onboarding layout.
   */
  @NonNull
  public static LayoutObserverOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutObserverOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so the cast matches what is returned for a
    // layout_observer_onboarding view.
    return (LayoutObserverOnboardingBinding)bind(component, view, R.layout.layout_observer_onboarding);
  }
}
