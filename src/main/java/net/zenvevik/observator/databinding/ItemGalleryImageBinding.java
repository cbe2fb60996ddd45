/*
 * Gives typed access to a gallery image page. It exposes the zoomable picture view and holds the
 * ImageDescription shown in it. Static factories either inflate item_gallery_image, optionally
 * into a parent, or attach to a view already inflated from that layout. The shorter overloads pass
 * DataBindingUtil's default component. setItem is abstract, so the concrete subclass decides how a
 * new item leads to a rebind, and getItem returns the last item stored.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.R;
import net.zenvevik.observator.models.ImageDescription;
import net.zenvevik.ui.views.ZoomableImageView;

public abstract class ItemGalleryImageBinding extends ViewDataBinding {
  @NonNull
  public final ZoomableImageView ivPicture;

  @Bindable
  protected ImageDescription mItem;

  /**
   * The subclass passes the picture view it found in the inflated layout. The field is final, so
   * it stays the same view for the life of the binding.
   */
  protected ItemGalleryImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ZoomableImageView ivPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPicture = ivPicture;
  }

  public abstract void setItem(@Nullable ImageDescription item);

  @Nullable
  public ImageDescription getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root at once; with false, root only
    // supplies its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGalleryImageBinding>inflateInternal(inflater, R.layout.item_gallery_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGalleryImageBinding>inflateInternal(inflater, R.layout.item_gallery_image, null, false, component);
  }

  public static ItemGalleryImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGalleryImageBinding)bind(component, view, R.layout.item_gallery_image);
  }
}
