/*
 * Gives typed access to the live description item layout. It holds the LiveDescriptionWidget it
 * displays and offers static factories that inflate item_live_description or attach to a view
 * already built from it. No child views are exposed, and setItem is abstract, so how a new widget
 * reaches the views is left to the concrete subclass; getItem returns the last value stored. The
 * shorter factory overloads forward to the deprecated ones with DataBindingUtil's default
 * component.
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

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.livedetail.LiveDescriptionWidget;

public abstract class ItemLiveDescriptionBinding extends ViewDataBinding {
  @Bindable
  protected LiveDescriptionWidget mItem;

  /**
   * Takes no view arguments because the layout names none for direct access. _localFieldCount
   * sizes the base class's table of observed values.
   */
  protected ItemLiveDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LiveDescriptionWidget item);

  @Nullable
  public LiveDescriptionWidget getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLiveDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveDescriptionBinding>inflateInternal(inflater, R.layout.item_live_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveDescriptionBinding>inflateInternal(inflater, R.layout.item_live_description, null, false, component);
  }

  public static ItemLiveDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an item_live_description layout.
    return (ItemLiveDescriptionBinding)bind(component, view, R.layout.item_live_description);
  }
}
