/*
 * Holds the row's text view and its item variable, and gives static factories that inflate or
 * attach the item_topic layout. Each factory ends in ViewDataBinding, which builds the concrete
 * subclass for the layout; that subclass implements setItem and does the binding work, while this
 * class keeps only the view and the field.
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
import net.zenvevik.observator.ui.highlights.TopicItemViewModel;

/**
 * Binding for a topic row: the topic name and a divider hidden under the last row.
 */
public abstract class ItemTopicBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTopic;

  @Bindable
  protected TopicItemViewModel mItem;

  /**
   * The local field count is passed through to ViewDataBinding, which sizes its slots for observed
   * variables from it.
   */
  protected ItemTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTopic = tvTopic;
  }

  public abstract void setItem(@Nullable TopicItemViewModel item);

  @Nullable
  public TopicItemViewModel getItem() {
    // Null until setItem has stored an item.
    return mItem;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is set in DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTopicBinding>inflateInternal(inflater, R.layout.item_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds it.
    return ViewDataBinding.<ItemTopicBinding>inflateInternal(inflater, R.layout.item_topic, null, false, component);
  }

  /**
   * The view must be the root of a item_topic layout.
   */
  @NonNull
  public static ItemTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so the cast matches what is returned for an
    // item_topic view.
    return (ItemTopicBinding)bind(component, view, R.layout.item_topic);
  }
}
