/*
 * Ties the item_ad layout to an AdItemViewModel. setItem, implemented in ItemAdBindingImpl, stores
 * mItem, marks it dirty and requests a rebind; the ad unit id is then read and applied to the
 * root. The static methods inflate or bind the item_ad layout, and the shorter overloads add the
 * default binding component.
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
import net.zenvevik.observator.ui.highlights.AdItemViewModel;

/**
 * Binding for an ad row. Its root frame receives a medium-rectangle ad for the item's unit id.
 */
public abstract class ItemAdBinding extends ViewDataBinding {
  /**
   * Null until setItem runs; ItemAdBindingImpl.setItem writes it, and getItem returns it
   * unchanged.
   */
  @Bindable
  protected AdItemViewModel mItem;

  /**
   * ItemAdBindingImpl passes 0 here, because it observes no fields of the item.
   */
  protected ItemAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable AdItemViewModel item);

  @Nullable
  public AdItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdBinding>inflateInternal(inflater, R.layout.item_ad, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the view detached, so the caller must add it to a parent.
   */
  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdBinding>inflateInternal(inflater, R.layout.item_ad, null, false, component);
  }

  /**
   * The view must be the root of a item_ad layout.
   */
  @NonNull
  public static ItemAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding registered for the view under item_ad, cast to this type.
   */
  @Deprecated
  public static ItemAdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemAdBinding)bind(component, view, R.layout.item_ad);
  }
}
