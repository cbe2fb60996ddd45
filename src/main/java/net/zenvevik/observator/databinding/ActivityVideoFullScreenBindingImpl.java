/*
 * Keeps the visibility of ivLive in step with the host activity's videoIsLive value. Setting the
 * host, or a change event from it, sets bits in mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings later takes and clears those bits in one locked step, reads
 * getVideoIsLive once and passes the result to BindingAdapters.setVisible for ivLive.
 */
package net.zenvevik.observator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

public class ActivityVideoFullScreenBindingImpl extends ActivityVideoFullScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views needed by id are listed here; video_view goes to slot 2, while slot 0 (the
        // root) and slot 1 (ivLive, which carries a bound expression) are found by their binding
        // tags, giving the three slots passed to mapBindings.
        sViewsWithIds.put(R.id.video_view, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityVideoFullScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityVideoFullScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, index 0, which setHost uses for the host.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (net.zenvevik.observator.ui.views.CustomPlayerView) bindings[2]
            );
        this.ivLive.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full refresh; executeBindings treats all three bits alike,
                // so this re-reads and reapplies videoIsLive.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.host == variableId) {
            setHost((net.zenvevik.observator.ui.articledetail.VideoFullScreenActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable net.zenvevik.observator.ui.articledetail.VideoFullScreenActivity Host) {
        // Puts the new host in observed slot 0, so its property change events reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((net.zenvevik.observator.ui.articledetail.VideoFullScreenActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.observator.ui.articledetail.VideoFullScreenActivity Host, int fieldId) {
        // Returning true tells the base class a rebind is needed; BR._all marks the whole host
        // changed and videoIsLive sets 0x2, while any other property is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.videoIsLive) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean hostVideoIsLive = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.observator.ui.articledetail.VideoFullScreenActivity host = mHost;

        // Mask 0x7 covers all three bits: a videoIsLive event leaves 0x2, 0x2 & 0x7 = 0x2, so the
        // value is re-read; with no host the indicator is given false.
        if ((dirtyFlags & 0x7L) != 0) {
            // read Host.videoIsLive
            if (host != null) {
            hostVideoIsLive = host.getVideoIsLive();
            } else {
            hostVideoIsLive = false;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.ivLive, hostVideoIsLive);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): host.videoIsLive
        flag 2 (0x4L): null
    flag mapping end*/
}
