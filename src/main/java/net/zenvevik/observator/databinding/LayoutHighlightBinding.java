/*
 * Gives typed access to the three text views of the layout_highlight layout and to its item
 * variable, with static factories that inflate or attach the layout. The concrete subclass that
 * ViewDataBinding builds for this layout implements setItem and fills the texts; this class keeps
 * only the views and the field.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.highlights.HighlightInfoItemViewModel;

/**
 * Binding for the schedule box: what is live and the prime-time show with its hour. The item is
 * observed, so a change of any of the three texts rebinds.
 */
public abstract class LayoutHighlightBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvPrimeTime;

  @NonNull
  public final TextView tvPrimeTimeHour;

  @Bindable
  protected HighlightInfoItemViewModel mItem;

  /**
   * The subclass passes the views in this fixed order; since all three are TextView, swapping two
   * arguments would still compile but point a field at the wrong view.
   */
  protected LayoutHighlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLive,
      TextView tvPrimeTime,
      TextView tvPrimeTimeHour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLive = tvLive;
    this.tvPrimeTime = tvPrimeTime;
    this.tvPrimeTimeHour = tvPrimeTimeHour;
  }

  public abstract void setItem(@Nullable HighlightInfoItemViewModel item);

  @Nullable
  public HighlightInfoItemViewModel getItem() {
    // Returns the item last stored by the subclass's setItem, or null before that.
    return mItem;
  }

  @NonNull
  public static LayoutHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is set in DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout params.
    return ViewDataBinding.<LayoutHighlightBinding>inflateInternal(inflater, R.layout.layout_highlight, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHighlightBinding>inflateInternal(inflater, R.layout.layout_highlight, null, false, component);
  }

  /**
   * The view must be the root of a layout_highlight layout.
   */
  @NonNull
  public static LayoutHighlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHighlightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so the cast matches what is returned for a
    // layout_highlight view.
    return (LayoutHighlightBinding)bind(component, view, R.layout.layout_highlight);
  }
}
