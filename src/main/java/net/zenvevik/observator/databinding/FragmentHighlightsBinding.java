/*
 * Declares the typed handle onto the highlights layout. It holds final references to a live
 * container, a nested text-to-speech controls binding, a speech button, a Lottie animation view, a
 * recycler and a text view, plus two bindable variables for the host fragment and the highlights
 * view model. The concrete subclass supplies the setters, which decide how a new host or view
 * model leads to a rebind. Static inflate overloads build the tree from
 * R.layout.fragment_highlights, and bind overloads attach to an already inflated tree; both
 * resolve the concrete class from that layout id.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.highlights.HighlightsFragment;
import net.zenvevik.observator.ui.highlights.HighlightsViewModel;

public abstract class FragmentHighlightsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLive;

  /**
   * A binding rather than a view: the controls come from an included layout, so their own views
   * are reached through this object and its getRoot.
   */
  @NonNull
  public final TtsControlsBinding ctTtsControls;

  @NonNull
  public final ImageButton ivTextToSpeech;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTxt;

  @Bindable
  protected HighlightsFragment mHost;

  @Bindable
  protected HighlightsViewModel mViewModel;

  /**
   * The subclass passes views in the order of this parameter list, not in slot order;
   * _localFieldCount sizes the observer registrations ViewDataBinding keeps.
   */
  protected FragmentHighlightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLive, TtsControlsBinding ctTtsControls, ImageButton ivTextToSpeech,
      LottieAnimationView lottie, RecyclerView recycler, TextView tvTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLive = containerLive;
    this.ctTtsControls = ctTtsControls;
    this.ivTextToSpeech = ivTextToSpeech;
    this.lottie = lottie;
    this.recycler = recycler;
    this.tvTxt = tvTxt;
  }

  public abstract void setHost(@Nullable HighlightsFragment host);

  @Nullable
  public HighlightsFragment getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable HighlightsViewModel viewModel);

  @Nullable
  public HighlightsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument form with the default component, so the deprecated
    // overload stays the single inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHighlightsBinding>inflateInternal(inflater, R.layout.fragment_highlights, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with a null parent the root keeps no layout params from a container.
    return ViewDataBinding.<FragmentHighlightsBinding>inflateInternal(inflater, R.layout.fragment_highlights, null, false, component);
  }

  public static FragmentHighlightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHighlightsBinding bind(@NonNull View view, @Nullable Object component) {
    // Used when the view already exists, such as a tree inflated elsewhere from the same layout;
    // the layout id selects which binding class is returned.
    return (FragmentHighlightsBinding)bind(component, view, R.layout.fragment_highlights);
  }
}
