/*
 * Declares the binding for R.layout.fragment_observer. It exposes fifteen views as final fields:
 * four ExEditText inputs, two LinearLayout banners, two MaterialButtons, four ImageViews, a
 * ProgressBar and two ExTextViews. Next to these it holds a bindable ObserverFragment host and
 * ObserverViewModel. Setting either is left to a subclass. The inflate overloads create the layout
 * and bind attaches to an existing view; the short forms pass DataBindingUtil's default component
 * to the deprecated long forms.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import net.zenvevik.observator.R;
import net.zenvevik.observator.ui.observator.ObserverFragment;
import net.zenvevik.observator.ui.observator.ObserverViewModel;
import net.zenvevik.ui.views.ExEditText;
import net.zenvevik.ui.views.ExTextView;

public abstract class FragmentObserverBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so a field cannot later be pointed
   * at a different view.
   */
  @NonNull
  public final LinearLayout bannerAttachmentLimit;

  @NonNull
  public final LinearLayout bannerInvalidForm;

  @NonNull
  public final MaterialButton btnAddAttachment;

  @NonNull
  public final ImageView btnCancelUpload;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCloseBannerAttachmentLimit;

  @NonNull
  public final ImageView btnCloseBannerInvalidForm;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final ExEditText email;

  @NonNull
  public final ExEditText name;

  @NonNull
  public final ProgressBar pbUpload;

  @NonNull
  public final ExEditText subject;

  @NonNull
  public final ExEditText telephone;

  @NonNull
  public final ExTextView tvUploadLabel;

  @NonNull
  public final ExTextView tvUploadValue;

  @Bindable
  protected ObserverFragment mHost;

  @Bindable
  protected ObserverViewModel mViewModel;

  /**
   * Parameters come in the same alphabetical order as the fields. A subclass must pass the views
   * in exactly this order: several share a type, so a swapped pair would still compile.
   */
  protected FragmentObserverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerAttachmentLimit, LinearLayout bannerInvalidForm,
      MaterialButton btnAddAttachment, ImageView btnCancelUpload, ImageView btnClose,
      ImageView btnCloseBannerAttachmentLimit, ImageView btnCloseBannerInvalidForm,
      MaterialButton btnSend, ExEditText email, ExEditText name, ProgressBar pbUpload,
      ExEditText subject, ExEditText telephone, ExTextView tvUploadLabel, ExTextView tvUploadValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAttachmentLimit = bannerAttachmentLimit;
    this.bannerInvalidForm = bannerInvalidForm;
    this.btnAddAttachment = btnAddAttachment;
    this.btnCancelUpload = btnCancelUpload;
    this.btnClose = btnClose;
    this.btnCloseBannerAttachmentLimit = btnCloseBannerAttachmentLimit;
    this.btnCloseBannerInvalidForm = btnCloseBannerInvalidForm;
    this.btnSend = btnSend;
    this.email = email;
    this.name = name;
    this.pbUpload = pbUpload;
    this.subject = subject;
    this.telephone = telephone;
    this.tvUploadLabel = tvUploadLabel;
    this.tvUploadValue = tvUploadValue;
  }

  /**
   * Declared abstract so the implementing class decides how a new host is registered and marked
   * for rebinding. getHost returns whatever was last stored in mHost.
   */
  public abstract void setHost(@Nullable ObserverFragment host);

  @Nullable
  public ObserverFragment getHost() {
    return mHost;
  }

  /**
   * Same contract as setHost, for the view model. getViewModel returns null until one is set.
   */
  public abstract void setViewModel(@Nullable ObserverViewModel viewModel);

  @Nullable
  public ObserverViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentObserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout resource is fixed, so only the parent, attach flag and component vary among the
    // overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentObserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentObserverBinding>inflateInternal(inflater, R.layout.fragment_observer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentObserverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentObserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the view is created standalone and the caller
    // adds it where needed.
    return ViewDataBinding.<FragmentObserverBinding>inflateInternal(inflater, R.layout.fragment_observer, null, false, bindingComponent);
  }

  public static FragmentObserverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentObserverBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of fragment_observer. The base bind is given the
    // layout id to select the matching binding class.
    return (FragmentObserverBinding)bind(bindingComponent, view, R.layout.fragment_observer);
  }
}
