/*
 * Wraps the layout_player_loader layout, which has no variables and no views with ids, so the
 * class offers only static factories that inflate or attach the layout. The inflated view is
 * reached through getRoot.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.R;

/**
 * Binding for the player loading overlay. It has no variables and exposes no views.
 */
public abstract class LayoutPlayerLoaderBinding extends ViewDataBinding {
  /**
   * No views are passed in, and the subclass gives zero local fields because there is nothing to
   * observe.
   */
  protected LayoutPlayerLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPlayerLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlayerLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout params.
    return ViewDataBinding.<LayoutPlayerLoaderBinding>inflateInternal(inflater, R.layout.layout_player_loader, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlayerLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlayerLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is not attached; the caller adds it to a container.
    return ViewDataBinding.<LayoutPlayerLoaderBinding>inflateInternal(inflater, R.layout.layout_player_loader, null, false, component);
  }

  /**
   * The view must be the root of a layout_player_loader layout.
   */
  @NonNull
  public static LayoutPlayerLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlayerLoaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so the cast matches what is returned for a
    // layout_player_loader view.
    return (LayoutPlayerLoaderBinding)bind(component, view, R.layout.layout_player_loader);
  }
}
