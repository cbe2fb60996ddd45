/*
 * Gives typed access to the feed category row layout. It holds the bound category item and the
 * feed fragment acting as delegate, and its static factories inflate item_feed_category or attach
 * to a view already inflated from it. No child views are exposed as fields, so callers reach the
 * layout only through the root view. The setters are abstract, so the concrete subclass decides
 * whether a change schedules a rebind, and the getters return the last value stored.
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
import net.zenvevik.observator.ui.feed.FeedCategoryItemViewModel;
import net.zenvevik.observator.ui.feed.FeedFragment;

public abstract class ItemFeedCategoryBinding extends ViewDataBinding {
  @Bindable
  protected FeedCategoryItemViewModel mItem;

  @Bindable
  protected FeedFragment mDelegate;

  /**
   * Takes no view arguments because the layout names none for direct access. _localFieldCount
   * sizes the base class's table of observed values.
   */
  protected ItemFeedCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable FeedCategoryItemViewModel item);

  @Nullable
  public FeedCategoryItemViewModel getItem() {
    return mItem;
  }

  public abstract void setDelegate(@Nullable FeedFragment delegate);

  @Nullable
  public FeedFragment getDelegate() {
    return mDelegate;
  }

  @NonNull
  public static ItemFeedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedCategoryBinding>inflateInternal(inflater, R.layout.item_feed_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until it
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedCategoryBinding>inflateInternal(inflater, R.layout.item_feed_category, null, false, component);
  }

  public static ItemFeedCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeedCategoryBinding)bind(component, view, R.layout.item_feed_category);
  }
}
