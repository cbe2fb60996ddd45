/*
 * Gives typed access to the views of the activity_video_full_screen layout, the ImageButton ivLive
 * and the player view videoView, and holds the bindable host activity that the concrete subclass
 * reads when it refreshes the views. Every static inflate and bind method ends in a
 * ViewDataBinding call with this one layout resource, so all entry points yield a binding for the
 * same layout. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.articledetail.VideoFullScreenActivity;
import net.zenvevik.observator.ui.views.CustomPlayerView;

public abstract class ActivityVideoFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ivLive;

  @NonNull
  public final CustomPlayerView videoView;

  @Bindable
  protected VideoFullScreenActivity mHost;

  /**
   * The view arguments are taken by position from the subclass's bindings array, so they must stay
   * in the order the subclass passes them.
   */
  protected ActivityVideoFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ivLive, CustomPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLive = ivLive;
    this.videoView = videoView;
  }

  /**
   * Abstract so the subclass can register for the host's change events and request a rebind,
   * besides storing mHost.
   */
  public abstract void setHost(@Nullable VideoFullScreenActivity host);

  @Nullable
  public VideoFullScreenActivity getHost() {
    return mHost;
  }

  @NonNull
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoFullScreenBinding>inflateInternal(inflater, R.layout.activity_video_full_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent, so the caller
    // must attach it, for example as an activity's content view.
    return ViewDataBinding.<ActivityVideoFullScreenBinding>inflateInternal(inflater, R.layout.activity_video_full_screen, null, false, component);
  }

  @NonNull
  public static ActivityVideoFullScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoFullScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVideoFullScreenBinding)bind(component, view, R.layout.activity_video_full_screen);
  }
}
