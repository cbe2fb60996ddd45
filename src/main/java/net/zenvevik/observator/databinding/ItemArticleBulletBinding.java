/*
 * Wraps item_article_bullet, whose single tvBullet view shows one bullet of an article, with a
 * BulletItemViewModel as its only variable. setItem is left to a subclass, which stores the item
 * and rebinds. The inflate and bind methods create the binding from the layout, and the short
 * forms add the default binding component.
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
import net.zenvevik.observator.ui.highlights.BulletItemViewModel;

/**
 * Binding for one bullet line of an article, in the colour its item names.
 */
public abstract class ItemArticleBulletBinding extends ViewDataBinding {
  /**
   * Final, and set once by the constructor.
   */
  @NonNull
  public final TextView tvBullet;

  /**
   * Null until setItem runs; getItem reads it back unchanged.
   */
  @Bindable
  protected BulletItemViewModel mItem;

  /**
   * The found tvBullet view is stored as given, and _localFieldCount goes to the base class.
   */
  protected ItemArticleBulletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBullet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBullet = tvBullet;
  }

  public abstract void setItem(@Nullable BulletItemViewModel item);

  @Nullable
  public BulletItemViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemArticleBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArticleBulletBinding>inflateInternal(inflater, R.layout.item_article_bullet, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row is returned detached and without layout parameters from a
   * parent.
   */
  @NonNull
  public static ItemArticleBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArticleBulletBinding>inflateInternal(inflater, R.layout.item_article_bullet, null, false, component);
  }

  /**
   * The view must be the root of a item_article_bullet layout.
   */
  @NonNull
  public static ItemArticleBulletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the view's binding under item_article_bullet and casts it to this type.
   */
  @Deprecated
  public static ItemArticleBulletBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemArticleBulletBinding)bind(component, view, R.layout.item_article_bullet);
  }
}
