/*
 * Declares the binding type for the item_live_tile layout, which holds only the tile item variable
 * and no public view fields. Static factories inflate that layout or bind an existing view, each
 * ending in ViewDataBinding.inflateInternal or bind with R.layout.item_live_tile. The short
 * overloads fill in DataBindingUtil.getDefaultComponent(), and the subclass implements setItem.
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

public abstract class ItemLiveTileBinding extends ViewDataBinding {
  /**
   * Holds the last tile passed to setItem, or null, and getItem reads it back.
   */
  @Bindable
  protected net.zenvevik.observator.ui.livedetail.LiveTileWidget mItem;

  /**
   * Takes no views, because the layout's views are kept only as private fields of the subclass.
   */
  protected ItemLiveTileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(
      @Nullable net.zenvevik.observator.ui.livedetail.LiveTileWidget item);

  @Nullable
  public net.zenvevik.observator.ui.livedetail.LiveTileWidget getItem() {
    return mItem;
  }

  /**
   * The new view is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static ItemLiveTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveTileBinding>inflateInternal(inflater, R.layout.item_live_tile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveTileBinding>inflateInternal(inflater, R.layout.item_live_tile, null, false, component);
  }

  /**
   * Wraps an already inflated item_live_tile view. The cast assumes it came from that layout.
   */
  @NonNull
  public static ItemLiveTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveTileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveTileBinding)bind(component, view, R.layout.item_live_tile);
  }
}
