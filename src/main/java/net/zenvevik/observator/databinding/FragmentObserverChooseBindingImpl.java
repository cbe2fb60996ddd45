/*
 * Concrete binding for the choose layout. It has no variables, so its work is to locate views, own
 * the included onboarding binding, and pass invalidation, pending-binding checks, the lifecycle
 * owner and rebinds on to it. mapBindings fills 9 slots: slot 0 is the root, slot 1 is the include
 * described by sIncludes, and slots 2–8 come from sViewsWithIds. executeBindings only clears its
 * own flags and then runs the child's bindings.
 */
package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import net.zenvevik.observator.R;

public class FragmentObserverChooseBindingImpl extends FragmentObserverChooseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized to the same 9 slots as mapBindings. The entry says the view in slot 0 contains
    // "layout_observer_onboarding", whose binding goes in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[] {"layout_observer_onboarding"},
        new int[] {1},
        new int[] {R.layout.layout_observer_onboarding});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_close, 2);
    sViewsWithIds.put(R.id.btn_info, 3);
    sViewsWithIds.put(R.id.tv_observer_title, 4);
    sViewsWithIds.put(R.id.tv_observer_welcome, 5);
    sViewsWithIds.put(R.id.btn_observer_whatsapp, 6);
    sViewsWithIds.put(R.id.tv_observer_or, 7);
    sViewsWithIds.put(R.id.btn_observer_form, 8);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentObserverChooseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentObserverChooseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 gives slot 0 to layoutOnboarding, which matches case 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (net.zenvevik.observator.databinding.LayoutObserverOnboardingBinding) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Registers layoutOnboarding as a child of this binding so that the two are bound together.
    setContainedBinding(this.layoutOnboarding);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-refresh bit. executeBindings tests no bits, so its only visible
        // effect is hasPendingBindings returning true until the first pass.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full refresh also covers the included layout.
    layoutOnboarding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if either this binding or the child has unapplied changes.
    if (layoutOnboarding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner, so the included layout observes with the same lifecycle.
    layoutOnboarding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The layout declares no variables, so nothing is stored; the result is true for every id.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutOnboarding((net.zenvevik.observator.databinding.LayoutObserverOnboardingBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutOnboarding(LayoutObserverOnboardingBinding LayoutOnboarding,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Marks a change of the child binding; executeBindings re-runs the child regardless of
          // this bit.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears all flags without testing them, because no expression in this layout depends on
      // them.
      mDirtyFlags = 0;
    }
    // batch finished
    executeBindingsOn(layoutOnboarding);
  }

  // dirty flag
  /* flag mapping
      flag 0 (0x1L): layoutOnboarding
      flag 1 (0x2L): null
    flag mapping end*/
}
