/*
 * Declares the binding type for the fragment_feed layout. It exposes an edit TextView, a
 * generate-feed button, a text-to-speech image button, two RecyclerViews and the binding of an
 * included speech controls layout. A FeedFragment host and a FeedViewModel are held as bindable
 * variables, with abstract setters and plain getters. The static inflate and bind methods load or
 * attach fragment_feed and return the concrete binding, falling back to the default binding
 * component.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.feed.FeedFragment;
import net.zenvevik.observator.ui.feed.FeedViewModel;

public abstract class FragmentFeedBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final MaterialButton btnGenerateFeed;

  /**
   * Binding of the included controls layout; its views are reached through this nested object, not
   * as fields here.
   */
  @NonNull
  public final TtsControlsBinding ctTtsControls;

  @NonNull
  public final ImageButton ivTextToSpeech;

  @NonNull
  public final RecyclerView recyclerArticles;

  @NonNull
  public final RecyclerView recyclerCategories;

  @Bindable
  protected FeedFragment mHost;

  @Bindable
  protected FeedViewModel mViewModel;

  protected FragmentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEdit, MaterialButton btnGenerateFeed, TtsControlsBinding ctTtsControls,
      ImageButton ivTextToSpeech, RecyclerView recyclerArticles, RecyclerView recyclerCategories) {
    // _localFieldCount is the number of observable slots the concrete binding may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnGenerateFeed = btnGenerateFeed;
    this.ctTtsControls = ctTtsControls;
    this.ivTextToSpeech = ivTextToSpeech;
    this.recyclerArticles = recyclerArticles;
    this.recyclerCategories = recyclerCategories;
  }

  public abstract void setHost(@Nullable FeedFragment host);

  @Nullable
  public FeedFragment getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable FeedViewModel viewModel);

  @Nullable
  public FeedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.fragment_feed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.fragment_feed, null, false, component);
  }

  public static FragmentFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree against the fragment_feed layout id and casts the result to this
    // type.
    return (FragmentFeedBinding)bind(component, view, R.layout.fragment_feed);
  }
}
