/*
 * Gives typed access to the attachment row layout. It exposes the remove button and the size and
 * title text views found in that layout, and it holds the bound delegate fragment and attachment
 * item. Static factories either inflate the layout or attach to a view already inflated from it.
 * The setters are abstract, so the concrete subclass decides how a new item or delegate schedules
 * a rebind, and the getters return the last value set. The four-argument factories take a binding
 * component, and the shorter ones pass DataBindingUtil's default component.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.observator.AttachmentItemViewModel;
import net.zenvevik.observator.ui.observator.ObserverFragment;
import net.zenvevik.ui.views.ExTextView;

public abstract class ItemAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ExTextView size;

  @NonNull
  public final ExTextView title;

  @Bindable
  protected ObserverFragment mDelegate;

  @Bindable
  protected AttachmentItemViewModel mItem;

  /**
   * The subclass passes the views it found in the inflated layout, so these final fields point at
   * the same views for the binding's whole life. _localFieldCount sizes the base class's table of
   * observed values.
   */
  protected ItemAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnRemove, ExTextView size, ExTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.size = size;
    this.title = title;
  }

  public abstract void setDelegate(@Nullable ObserverFragment delegate);

  @Nullable
  public ObserverFragment getDelegate() {
    return mDelegate;
  }

  public abstract void setItem(@Nullable AttachmentItemViewModel item);

  @Nullable
  public AttachmentItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAttachmentBinding>inflateInternal(inflater, R.layout.item_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAttachmentBinding>inflateInternal(inflater, R.layout.item_attachment, null, false, component);
  }

  public static ItemAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an item_attachment layout.
    return (ItemAttachmentBinding)bind(component, view, R.layout.item_attachment);
  }
}
