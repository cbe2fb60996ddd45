/*
 * Gives typed access to the views of the dialog_notifications layout, namely the dismiss button,
 * the title and description texts and the LinearLayout that holds the topic rows. It also holds
 * two bindable variables, the NotificationDialog host and the HomeViewModel, which the concrete
 * subclass reads when it refreshes the views. All static inflate and bind methods resolve to
 * ViewDataBinding calls with this one layout resource. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.home.HomeViewModel;
import net.zenvevik.observator.ui.home.NotificationDialog;

public abstract class DialogNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNotificationDialogDismiss;

  @NonNull
  public final LinearLayout recyclerNotificationDialog;

  @NonNull
  public final TextView tvNotificationDialogDescription;

  @NonNull
  public final TextView tvNotificationDialogTitle;

  @Bindable
  protected NotificationDialog mHost;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Views arrive by position from the subclass's bindings array; swapping two arguments of one
   * type, such as the two TextViews, would still compile but bind the wrong view.
   */
  protected DialogNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNotificationDialogDismiss, LinearLayout recyclerNotificationDialog,
      TextView tvNotificationDialogDescription, TextView tvNotificationDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNotificationDialogDismiss = btnNotificationDialogDismiss;
    this.recyclerNotificationDialog = recyclerNotificationDialog;
    this.tvNotificationDialogDescription = tvNotificationDialogDescription;
    this.tvNotificationDialogTitle = tvNotificationDialogTitle;
  }

  /**
   * Abstract so the subclass decides what storing each variable triggers, such as change
   * registration and a rebind request.
   */
  public abstract void setHost(@Nullable NotificationDialog host);

  @Nullable
  public NotificationDialog getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the root only supplies layout parameters for the inflated view,
    // which is not added to it.
    return ViewDataBinding.<DialogNotificationsBinding>inflateInternal(inflater, R.layout.dialog_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNotificationsBinding>inflateInternal(inflater, R.layout.dialog_notifications, null, false, component);
  }

  @NonNull
  public static DialogNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout being of this type, so the view should
    // be the root of a dialog_notifications layout.
    return (DialogNotificationsBinding)bind(component, view, R.layout.dialog_notifications);
  }
}
