/*
 * Concrete binding for _br_variables whose only bound view is the root. setVariable sends the core
 * BR ids host and viewModel to their setters, which store the value and nothing more.
 * executeBindings updates no views and simply zeroes the dirty flags. Construction maps the root,
 * clears its layout tag, attaches this binding to it and requests the first pass through
 * invalidateAll.
 */
package net.zenvevik.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.core.BR;

public class BrVariablesBindingImpl extends BrVariablesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.view.View mboundView0;

  // OnDirty Flags
  private long mDirtyFlags = -1L;

  public BrVariablesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings with a count of 1 returns a one-slot array, and slot 0 is the root that is cast
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private BrVariablesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Nonzero flags keep hasPendingBindings true until executeBindings sets them back to 0.
      mDirtyFlags = 0x4L;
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
    // With the core BR values, setVariable(19, x) stores x as host and returns true, while
    // setVariable(21, x) matches neither branch and returns false.
    if (BR.host == variableId) {
      setHost(variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel(variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHost(@Nullable Object Host) {
    this.mHost = Host;
  }

  @Override
  public void setViewModel(@Nullable Object ViewModel) {
    this.mViewModel = ViewModel;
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
