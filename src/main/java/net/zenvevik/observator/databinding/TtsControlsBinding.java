/*
 * Gives typed access to the five image buttons of the tts_controls layout and to its isSpeaking
 * variable, with static factories that inflate or attach the layout. No click listeners are set
 * here; callers set them on these fields. The concrete subclass that ViewDataBinding builds for
 * the layout implements setIsSpeaking.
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

/**
 * Binding for the read-aloud controls included by the highlights and feed screens. The hosts
 * wire the five buttons; isSpeaking shows pause while speaking and play otherwise.
 */
public abstract class TtsControlsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ivTtsNext;

  @NonNull
  public final ImageButton ivTtsPause;

  @NonNull
  public final ImageButton ivTtsPlay;

  @NonNull
  public final ImageButton ivTtsPrevious;

  @NonNull
  public final ImageButton ivTtsStop;

  /**
   * A boxed Boolean, so it is null until setIsSpeaking has run, and readers must allow for that.
   */
  @Bindable
  protected Boolean mIsSpeaking;

  /**
   * The subclass passes the buttons in this fixed order; since all five are ImageButton, swapping
   * two arguments would still compile but point a field at the wrong button.
   */
  protected TtsControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ivTtsNext,
      ImageButton ivTtsPause,
      ImageButton ivTtsPlay,
      ImageButton ivTtsPrevious,
      ImageButton ivTtsStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTtsNext = ivTtsNext;
    this.ivTtsPause = ivTtsPause;
    this.ivTtsPlay = ivTtsPlay;
    this.ivTtsPrevious = ivTtsPrevious;
    this.ivTtsStop = ivTtsStop;
  }

  public abstract void setIsSpeaking(@Nullable Boolean isSpeaking);

  @Nullable
  public Boolean getIsSpeaking() {
    return mIsSpeaking;
  }

  @NonNull
  public static TtsControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is set in DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TtsControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout params.
    return ViewDataBinding.<TtsControlsBinding>inflateInternal(inflater, R.layout.tts_controls, root, attachToRoot, component);
  }

  @NonNull
  public static TtsControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TtsControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is not attached and gets no layout params from a parent; the caller adds it.
    return ViewDataBinding.<TtsControlsBinding>inflateInternal(inflater, R.layout.tts_controls, null, false, component);
  }

  /**
   * The view must be the root of a tts_controls layout.
   */
  @NonNull
  public static TtsControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TtsControlsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so the cast matches what is returned for a
    // tts_controls view.
    return (TtsControlsBinding)bind(component, view, R.layout.tts_controls);
  }
}
