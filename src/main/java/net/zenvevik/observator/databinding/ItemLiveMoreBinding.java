/*
 * Declares the view references and the item variable for the item_live_more layout. Static
 * factories either inflate that layout or attach to an already inflated view. Every factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.item_live_more, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass supplies
 * the eight views to the constructor and implements setItem, while getItem returns whatever was
 * last stored in mItem.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.zenvevik.observator.R;

public abstract class ItemLiveMoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnAntena;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View gradient;

  @NonNull
  public final ImageView ivAntena;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvPrimetime;

  @NonNull
  public final TextView tvTxt;

  /**
   * Holds the widget last passed to setItem, or null until one is set. The getter returns it as
   * is.
   */
  @Bindable
  protected net.zenvevik.observator.ui.livedetail.LiveMoreWidget mItem;

  /**
   * The subclass has already located the views, so this constructor only stores them. The
   * subclass's argument order must match this parameter order.
   */
  protected ItemLiveMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnAntena, LinearLayout container, View gradient, ImageView ivAntena,
      LottieAnimationView lottie, TextView tvLive, TextView tvPrimetime, TextView tvTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAntena = btnAntena;
    this.container = container;
    this.gradient = gradient;
    this.ivAntena = ivAntena;
    this.lottie = lottie;
    this.tvLive = tvLive;
    this.tvPrimetime = tvPrimetime;
    this.tvTxt = tvTxt;
  }

  public abstract void setItem(
      @Nullable net.zenvevik.observator.ui.livedetail.LiveMoreWidget item);

  @Nullable
  public net.zenvevik.observator.ui.livedetail.LiveMoreWidget getItem() {
    return mItem;
  }

  /**
   * The new view is added to root only when attachToRoot is true; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveMoreBinding>inflateInternal(inflater, R.layout.item_live_more, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so no container supplies layout parameters.
   */
  @NonNull
  public static ItemLiveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveMoreBinding>inflateInternal(inflater, R.layout.item_live_more, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_live_more instead of creating a new one. The cast
   * assumes the view came from that layout.
   */
  @NonNull
  public static ItemLiveMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveMoreBinding)bind(component, view, R.layout.item_live_more);
  }
}
