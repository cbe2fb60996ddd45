/*
 * Abstract binding for the fragment_observer_choose layout. It exposes the layout's widgets and
 * the nested onboarding binding as final public fields. The static inflate and bind factories all
 * end up inflating or binding R.layout.fragment_observer_choose. The overloads without a component
 * fill in DataBindingUtil's default component and delegate to the deprecated ones, which call
 * inflateInternal or the base bind. The object returned is an instance of a concrete subclass.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import net.zenvevik.observator.R;

public abstract class FragmentObserverChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final MaterialButton btnObserverForm;

  @NonNull
  public final MaterialButton btnObserverWhatsapp;

  /**
   * A child binding for an included layout, not a view. The concrete subclass forwards
   * invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutObserverOnboardingBinding layoutOnboarding;

  @NonNull
  public final TextView tvObserverOr;

  @NonNull
  public final TextView tvObserverTitle;

  @NonNull
  public final TextView tvObserverWelcome;

  /**
   * _localFieldCount sizes the base class's observable slots; the concrete subclass passes 1, for
   * layoutOnboarding.
   */
  protected FragmentObserverChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnInfo, MaterialButton btnObserverForm,
      MaterialButton btnObserverWhatsapp, LayoutObserverOnboardingBinding layoutOnboarding,
      TextView tvObserverOr, TextView tvObserverTitle, TextView tvObserverWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnInfo = btnInfo;
    this.btnObserverForm = btnObserverForm;
    this.btnObserverWhatsapp = btnObserverWhatsapp;
    this.layoutOnboarding = layoutOnboarding;
    this.tvObserverOr = tvObserverOr;
    this.tvObserverTitle = tvObserverTitle;
    this.tvObserverWelcome = tvObserverWelcome;
  }

  @NonNull
  @Deprecated
  public static FragmentObserverChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent. parent may be null only when
    // it is not attached.
    return ViewDataBinding.<FragmentObserverChooseBinding>inflateInternal(inflater, R.layout.fragment_observer_choose, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentObserverChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a parent are not applied.
    return ViewDataBinding.<FragmentObserverChooseBinding>inflateInternal(inflater, R.layout.fragment_observer_choose, null, false, component);
  }

  @NonNull
  public static FragmentObserverChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, if any.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentObserverChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentObserverChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentObserverChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_observer_choose layout.
    return (FragmentObserverChooseBinding)bind(component, view, R.layout.fragment_observer_choose);
  }
}
