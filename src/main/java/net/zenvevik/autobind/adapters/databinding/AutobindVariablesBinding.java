/*
 * Declares the binding for the _autobind_variables layout. It has four bindable slots (item,
 * position, onClick, delegate) held in protected fields, abstract setters that a concrete subclass
 * must supply, and static factories that either inflate that layout or attach to a view that is
 * already inflated. Each factory without a component argument forwards to its component-taking
 * twin with DataBindingUtil's default component. So all paths end in inflateInternal or
 * ViewDataBinding.bind with the same layout id.
 */
package net.zenvevik.autobind.adapters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.autobind.adapters.R;

public abstract class AutobindVariablesBinding extends ViewDataBinding {
  /**
   * The getters below return these fields as they stand; in AutobindVariablesBindingImpl each
   * setter assigns its field directly, so a get right after a set returns the same reference.
   */
  @Bindable
  protected Object mItem;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClickListener mOnClick;

  @Bindable
  protected Object mDelegate;

  protected AutobindVariablesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Object item);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setOnClick(@Nullable OnClickListener onClick);

  public abstract void setDelegate(@Nullable Object delegate);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @Nullable
  public Object getDelegate() {
    return mDelegate;
  }

  /**
   * The new view is added to root only when attachToRoot is true; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static AutobindVariablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutobindVariablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutobindVariablesBinding>inflateInternal(inflater, R.layout._autobind_variables, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no parent layout parameters.
   */
  @NonNull
  public static AutobindVariablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutobindVariablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AutobindVariablesBinding>inflateInternal(inflater, R.layout._autobind_variables, null, false, component);
  }

  /**
   * The view must be the root of an inflated _autobind_variables layout; the cast assumes the
   * binding built for that layout id is an AutobindVariablesBinding.
   */
  @NonNull
  public static AutobindVariablesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutobindVariablesBinding bind(@NonNull View view, @Nullable Object component) {
    return (AutobindVariablesBinding)bind(component, view, R.layout._autobind_variables);
  }
}
