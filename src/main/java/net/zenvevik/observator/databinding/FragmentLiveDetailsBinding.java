/*
 * Declares the live-details layout binding. It exposes five views from
 * R.layout.fragment_live_details as final fields and holds the host fragment and view model as
 * bindable fields. Their setters are left to a subclass, which turns a change into a rebind.
 * Callers get an instance from an inflate overload, or from bind on an already inflated view. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, which do the work through inflateInternal or the base bind.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.livedetail.LiveDetailsFragment;
import net.zenvevik.observator.ui.livedetail.LiveDetailsViewModel;
import net.zenvevik.progresslayouts.ProgressFrameLayout;

public abstract class FragmentLiveDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressFrameLayout containerPlayer;

  @NonNull
  public final ImageButton ivLive;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected LiveDetailsFragment mHost;

  @Bindable
  protected LiveDetailsViewModel mViewModel;

  /**
   * Views arrive already found and cast by the subclass. The base constructor gets the count of
   * observable local fields, which is two in the implementation shown here.
   */
  protected FragmentLiveDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressFrameLayout containerPlayer, ImageButton ivLive, PlayerView playerView,
      RecyclerView recycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPlayer = containerPlayer;
    this.ivLive = ivLive;
    this.playerView = playerView;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the implementation can register the host for change events and mark it dirty.
   * getHost just returns the last stored value, which is null until one is set.
   */
  public abstract void setHost(@Nullable LiveDetailsFragment host);

  @Nullable
  public LiveDetailsFragment getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable LiveDetailsViewModel viewModel);

  @Nullable
  public LiveDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, the root only supplies layout parameters, and the new view is
    // returned unattached.
    return ViewDataBinding.<FragmentLiveDetailsBinding>inflateInternal(inflater, R.layout.fragment_live_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentLiveDetailsBinding>inflateInternal(inflater, R.layout.fragment_live_details, null, false, bindingComponent);
  }

  public static FragmentLiveDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentLiveDetailsBinding)bind(bindingComponent, view, R.layout.fragment_live_details);
  }
}
