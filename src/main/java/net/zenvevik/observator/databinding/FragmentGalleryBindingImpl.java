/*
 * Concrete binding for the gallery layout. The constructor maps the inflated tree into a four-slot
 * array, hands the three id-bearing views to the parent and clears the root's tag. Its setters
 * store the host, view model and item without marking anything dirty, and executeBindings writes
 * no view properties; it only clears the dirty mask. Change callbacks for local fields 0 and 1 set
 * bits 0x1 and 0x2 of that mask, bit 0x8 records a full invalidation, and hasPendingBindings
 * reports whether any bit is still set.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers index the array filled by mapBindings; slot 0 is the root FrameLayout, and
    // these three ids fill slots 1 to 3.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.images_pager, 1);
    sViewsWithIds.put(R.id.page_indicator, 2);
    sViewsWithIds.put(R.id.btn_close, 3);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count, the root plus the three views with ids; no included layouts take slots
    // because sIncludes is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        , (net.zenvevik.observator.ui.views.PageIndicator) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The tag used to find this view while mapping is no longer needed once the field holds the
    // reference.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the fields are assigned, so the first pass starts from the full-invalidation bit
    // 0x8 rather than the initial all-ones value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: any partial bits are replaced by the single bit that means
        // everything must be rebound.
        mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids leave variableSet false, so the caller can tell the variable does not belong to
    // this layout.
    if (BR.item == variableId) {
      setItem((net.zenvevik.observator.ui.articledetail.ArticleDetailsHeaderItemViewModel) variable);
    }
    else if (BR.host == variableId) {
      setHost((net.zenvevik.observator.ui.articledetail.GalleryFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsHeaderItemViewModel Item) {
    this.mItem = Item;
  }

  @Override
  public void setHost(@Nullable net.zenvevik.observator.ui.articledetail.GalleryFragment Host) {
    this.mHost = Host;
  }

  @Override
  public void setViewModel(@Nullable net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHost((net.zenvevik.observator.ui.articledetail.GalleryFragment) object, fieldId);
      case 1 :
        return onChangeViewModel((net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHost(net.zenvevik.observator.ui.articledetail.GalleryFragment Host, int fieldId) {
    // Only a whole-object change (BR._all) dirties the host; notifications for single properties
    // return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(net.zenvevik.observator.ui.articledetail.ArticleDetailsViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting under the same lock the writers use keeps any flag set after this point for the
      // next pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
