/*
 * Shows either the pause or the play button of the read-aloud controls from one nullable
 * isSpeaking value. setIsSpeaking stores the value and marks bit 0x1, and invalidateAll marks 0x2.
 * executeBindings clears the bits under the lock and, when either is set, hands the pause button
 * the unboxed value and the play button its negation. The view changes only when the variable is
 * set again.
 */
package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

/**
 * Shows pause while speaking and play otherwise. isSpeaking is a plain Boolean, so nothing is
 * observed: each set marks its bit and rebinds.
 */
public class TtsControlsBindingImpl extends TtsControlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pause (1) and play (2) are found by their binding tags; previous, next and stop only by
        // id, in slots 3 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_tts_previous, 3);
        sViewsWithIds.put(R.id.iv_tts_next, 4);
        sViewsWithIds.put(R.id.iv_tts_stop, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TtsControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root and the five buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes the buttons in name order (next, pause, play, previous, stop), so the
     * slots are passed as 4, 1, 2, 3, 5.
     */
    private TtsControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields: isSpeaking is not observable.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            );
        // Only pause and play carried binding tags, so only theirs and the root's are cleared.
        this.ivTtsPause.setTag(null);
        this.ivTtsPlay.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the first pass run even if isSpeaking is never set: null unboxes to
                // false, so pause gets false and play true.
                mDirtyFlags = 0x2L;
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
        // Any other variable id is refused with false.
        if (BR.isSpeaking == variableId) {
            setIsSpeaking((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSpeaking(@Nullable java.lang.Boolean IsSpeaking) {
        this.mIsSpeaking = IsSpeaking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding, then schedules executeBindings through the base
        // class.
        notifyPropertyChanged(BR.isSpeaking);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps a bit set by a later setIsSpeaking for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSpeaking = mIsSpeaking;
        // Both default to false, but they are only used when the 0x3 mask matched and set them.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSpeaking = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSpeakingNot = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isSpeaking)
                // A null value counts as not speaking.
                androidxDatabindingViewDataBindingSafeUnboxIsSpeaking = androidx.databinding.ViewDataBinding.safeUnbox(isSpeaking);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(isSpeaking)
                androidxDatabindingViewDataBindingSafeUnboxIsSpeakingNot = !androidxDatabindingViewDataBindingSafeUnboxIsSpeaking;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two buttons always get opposite values; for example, true gives pause true and
            // play false.
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.ivTtsPause, androidxDatabindingViewDataBindingSafeUnboxIsSpeaking);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.ivTtsPlay, androidxDatabindingViewDataBindingSafeUnboxIsSpeakingNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSpeaking
        flag 1 (0x2L): null
    flag mapping end*/
}
