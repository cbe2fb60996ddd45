/*
 * Concrete binding for _autobind_variables whose only bound view is the root. setVariable routes a
 * variable id to one of the four setters, and each setter only stores its value. executeBindings
 * pushes nothing to views and just clears the dirty flags, so hasPendingBindings turns false after
 * the first binding pass. The constructor maps views, clears the root's layout tag, registers
 * itself on the root and schedules that first pass.
 */
package net.zenvevik.autobind.adapters.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.autobind.adapters.BR;

public class AutobindVariablesBindingImpl extends AutobindVariablesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.view.View mboundView0;

  // OnDirty Flags
  private long mDirtyFlags = -1L;

  public AutobindVariablesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings is asked for one view; with no includes and no id table, slot 0 of the returned
    // array is the tagged root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private AutobindVariablesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the layout tag that was used to find the root, then setRootTag stores this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value counts as pending for hasPendingBindings until executeBindings resets it
      // to 0.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem(variable);
    }
    else if (BR.position == variableId) {
      // A value of the wrong type for its id throws ClassCastException at these casts; an id
      // matching none of the four branches returns false and stores nothing.
      setPosition((Integer) variable);
    }
    else if (BR.onClick == variableId) {
      setOnClick((View.OnClickListener) variable);
    }
    else if (BR.delegate == variableId) {
      setDelegate(variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Object Item) {
    // Stores the value without marking anything dirty or requesting a rebind.
    this.mItem = Item;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
  }

  @Override
  public void setOnClick(@Nullable OnClickListener OnClick) {
    this.mOnClick = OnClick;
  }

  @Override
  public void setDelegate(@Nullable Object Delegate) {
    this.mDelegate = Delegate;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
