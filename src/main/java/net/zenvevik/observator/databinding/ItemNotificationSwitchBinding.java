/*
 * Declares the binding type for the item_notification_switch layout: one switch view and two
 * bindable variables, a settings delegate and a notification topic item. Static factories inflate
 * that layout or bind an existing view, routing to ViewDataBinding.inflateInternal or bind with
 * R.layout.item_notification_switch. When no component is given they use
 * DataBindingUtil.getDefaultComponent(). The subclass implements both setters, and the getters
 * return the last stored values.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.R;

public abstract class ItemNotificationSwitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat swAnnounces;

  /**
   * Holds the delegate last passed to setDelegate, or null.
   */
  @Bindable
  protected net.zenvevik.observator.ui.settings.SettingsFragment mDelegate;

  /**
   * Holds the topic item last passed to setItem, or null.
   */
  @Bindable
  protected net.zenvevik.observator.ui.home.NotificationTopicViewModel mItem;

  /**
   * Stores the switch that the subclass located.
   */
  protected ItemNotificationSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat swAnnounces) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swAnnounces = swAnnounces;
  }

  public abstract void setDelegate(
      @Nullable net.zenvevik.observator.ui.settings.SettingsFragment delegate);

  @Nullable
  public net.zenvevik.observator.ui.settings.SettingsFragment getDelegate() {
    return mDelegate;
  }

  public abstract void setItem(
      @Nullable net.zenvevik.observator.ui.home.NotificationTopicViewModel item);

  @Nullable
  public net.zenvevik.observator.ui.home.NotificationTopicViewModel getItem() {
    return mItem;
  }

  /**
   * attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static ItemNotificationSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationSwitchBinding>inflateInternal(inflater, R.layout.item_notification_switch, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemNotificationSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationSwitchBinding>inflateInternal(inflater, R.layout.item_notification_switch, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_notification_switch. The cast assumes that layout.
   */
  @NonNull
  public static ItemNotificationSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotificationSwitchBinding)bind(component, view, R.layout.item_notification_switch);
  }
}
