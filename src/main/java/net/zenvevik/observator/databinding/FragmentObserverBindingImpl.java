/*
 * Binds an observer form screen's views to an ObserverFragment host and an ObserverViewModel, and
 * copies view-model values onto the widgets whenever they change. Setting either variable, or a
 * change notification from either one arriving through onFieldChange, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under a lock and updates
 * only the views whose masks match, following the bit meanings listed in the flag mapping at the
 * end of the class. The attachment list is shown in a RecyclerView, which asks
 * _internalCallbackGetItemLayout (through mCallback1) for each item's layout.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

/**
 * Implements the ItemLayoutSelector listener so that the RecyclerView setup can call back into
 * this binding for item layouts.
 */
public class FragmentObserverBindingImpl extends FragmentObserverBinding  implements net.zenvevik.observator.generated.callback.ItemLayoutSelector.Listener {

    /**
     * No included layouts, so mapBindings looks only at the root hierarchy and sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no expressions to slots 14–19 of the bindings array, after slots
     * 0–13 that hold the bound views, for 20 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.banner_attachment_limit, 14);
        sViewsWithIds.put(R.id.btn_close_banner_attachment_limit, 15);
        sViewsWithIds.put(R.id.banner_invalid_form, 16);
        sViewsWithIds.put(R.id.btn_close_banner_invalid_form, 17);
        sViewsWithIds.put(R.id.pb_upload, 18);
        sViewsWithIds.put(R.id.btn_cancel_upload, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    // callbacks
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentObserverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a 20-entry array; the size must match the
        // highest slot index (19) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentObserverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observable slots 0 (host) and 1 (viewModel), the same ids
        // used by updateRegistration and onFieldChange. The casts order the array entries into the
        // superclass fields in declaration order.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (net.zenvevik.ui.views.ExEditText) bindings[7]
            , (net.zenvevik.ui.views.ExEditText) bindings[6]
            , (android.widget.ProgressBar) bindings[18]
            , (net.zenvevik.ui.views.ExEditText) bindings[5]
            , (net.zenvevik.ui.views.ExEditText) bindings[8]
            , (net.zenvevik.ui.views.ExTextView) bindings[12]
            , (net.zenvevik.ui.views.ExTextView) bindings[13]
            );
        // Clears the tag each bound view carried for lookup during mapBindings.
        this.btnAddAttachment.setTag(null);
        this.btnClose.setTag(null);
        this.btnSend.setTag(null);
        this.email.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.subject.setTag(null);
        this.telephone.setTag(null);
        this.tvUploadLabel.setTag(null);
        this.tvUploadValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new net.zenvevik.observator.generated.callback.ItemLayoutSelector(this, 1);
        // Called last so that every field, including mCallback1, is assigned before the first bind
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is in every mask that executeBindings tests (0xa2, 0x8b, 0x8a, 0x92,
                // 0xc2, 0x86, 0xff), so this single bit refreshes every view. Overwriting rather
                // than OR-ing loses nothing because 0x80 already covers the other bits.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. An unknown id returns false and stores nothing, and a value of
        // the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.host == variableId) {
            setHost((net.zenvevik.observator.ui.observator.ObserverFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.observator.ui.observator.ObserverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable net.zenvevik.observator.ui.observator.ObserverFragment Host) {
        // Points observable slot 0 at the new fragment, so that its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0x8b, so a new host re-runs only the RecyclerView
            // setup, which is the one place Host is passed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.zenvevik.observator.ui.observator.ObserverViewModel ViewModel) {
        // Points observable slot 1 at the new view model, so that its property changes reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of every mask in executeBindings, so a new view model recomputes
            // every derived value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observable slot. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((net.zenvevik.observator.ui.observator.ObserverFragment) object, fieldId);
            case 1 :
                return onChangeViewModel((net.zenvevik.observator.ui.observator.ObserverViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.observator.ui.observator.ObserverFragment Host, int fieldId) {
        switch (fieldId) {
            // Field id 0 is treated the same as replacing the host, so it sets the same bit.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.observator.ui.observator.ObserverViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is treated the same as replacing the view model and sets bit 0x2. Each
            // case below marks only the bit for one property.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // uploading
            case 39: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // attachments
            case 5: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // enabledAddAttachment
            case 15: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // uploadProgress
            case 37: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // uploadValue
            case 38: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        // Any other property change sets no bit and returns false, so it causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults give the null-ViewModel result. uploading is false, so inputs are enabled
        // and send is shown. The size is 0, so the empty-state text is visible and the list is
        // hidden.
        java.util.List<net.zenvevik.observator.ui.observator.AttachmentItemViewModel> viewModelAttachments = null;
        float uploadProgress = 0f;
        boolean ViewModelUploading = false;
        boolean notViewModelUploading = false;
        java.lang.String uploadValue = null;
        java.lang.String uploadProgressTvUploadLabelAndroidStringObserverUploadProgressUploadProgress = null;
        int viewModelAttachmentsSize = 0;
        java.lang.String uploadValueTvUploadValueAndroidStringObserverUploadValueUploadValue = null;
        boolean ViewModelEnabledAddAttachment = false;
        // mHost and mViewModel are read once, so one pass works with a single consistent pair even
        // if a setter runs meanwhile.
        net.zenvevik.observator.ui.observator.ObserverFragment Host = mHost;
        boolean ViewModelAttachmentsSizeEq0 = false;
        net.zenvevik.observator.ui.observator.ObserverViewModel ViewModel = mViewModel;
        boolean ViewModelAttachmentsSizeGt0 = false;

        // First computes values inside blocks gated by masks, then applies them to views below
        // under the same masks. Each value is therefore only used when its mask matched.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa2 = viewModel (0x2) | uploadProgress (0x20) | full refresh (0x80).
            if ((dirtyFlags & 0xa2L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.uploadProgress
                            uploadProgress = ViewModel.getUploadProgress();
                        }

                        // Formats the progress into R.string.observer_upload_progress. With no
                        // view model, 0f is formatted.
                        uploadProgressTvUploadLabelAndroidStringObserverUploadProgressUploadProgress = tvUploadLabel.getResources().getString(R.string.observer_upload_progress, uploadProgress);
            }
            // 0x8b also includes host (0x1), because the RecyclerView setup below needs both the
            // list and Host.
            if ((dirtyFlags & 0x8bL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.attachments
                            viewModelAttachments = ViewModel.getAttachments();
                        }

                    // 0x8a leaves out host, so a host change alone skips the size checks. Example:
                    // 3 attachments gives Gt0 true and Eq0 false. A null list counts as size 0,
                    // giving Eq0 true.
                    if ((dirtyFlags & 0x8aL) != 0) {
                        if (viewModelAttachments != null) {
                            // read ViewModel.attachments.size()
                            viewModelAttachmentsSize = viewModelAttachments.size();
                        }

                        // read ViewModel.attachments.size() > 0
                        ViewModelAttachmentsSizeGt0 = (viewModelAttachmentsSize) > (0);


                        // read ViewModel.attachments.size() == 0
                        ViewModelAttachmentsSizeEq0 = (viewModelAttachmentsSize) == (0);
                    }
            }
            // 0x92 = viewModel | enabledAddAttachment (0x10) | full refresh.
            if ((dirtyFlags & 0x92L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.enabledAddAttachment
                            ViewModelEnabledAddAttachment = ViewModel.getEnabledAddAttachment();
                        }
            }
            // 0xc2 = viewModel | uploadValue (0x40) | full refresh. The string is formatted even
            // when uploadValue stays null.
            if ((dirtyFlags & 0xc2L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.uploadValue
                            uploadValue = ViewModel.getUploadValue();
                        }

                        uploadValueTvUploadValueAndroidStringObserverUploadValueUploadValue = tvUploadValue.getResources().getString(R.string.observer_upload_value, uploadValue);
            }
            // 0x86 = viewModel | uploading (0x4) | full refresh. Both the flag and its negation
            // are kept for the view updates below.
            if ((dirtyFlags & 0x86L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.uploading
                            ViewModelUploading = ViewModel.getUploading();
                        }
                        // read !ViewModel.uploading
                        notViewModelUploading = !ViewModelUploading;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x86L) != 0) {

            // While uploading, the form inputs, close and add-attachment are disabled, send is
            // hidden, and mboundView10 and mboundView11 are shown. When not uploading, the reverse
            // holds.
            this.btnAddAttachment.setEnabled(notViewModelUploading);
            this.btnClose.setEnabled(notViewModelUploading);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.btnSend, notViewModelUploading);
            this.email.setEnabled(notViewModelUploading);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView10, ViewModelUploading);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView11, ViewModelUploading);
            this.mboundView3.setClickable(ViewModelUploading);
            this.mboundView3.setEnabled(notViewModelUploading);
            this.name.setEnabled(notViewModelUploading);
            this.subject.setEnabled(notViewModelUploading);
            this.telephone.setEnabled(notViewModelUploading);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // Visibility of the add-attachment button follows enabledAddAttachment. Its enabled
            // state follows uploading, above.
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.btnAddAttachment, ViewModelEnabledAddAttachment);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // Exactly one of the empty-state text and the list is visible, because Eq0 and Gt0
            // come from the same size.
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView2, ViewModelAttachmentsSizeEq0);
            net.zenvevik.core.binding.BindingAdapters.setVisible(this.mboundView3, ViewModelAttachmentsSizeGt0);
        }
        if ((dirtyFlags & 0x8bL) != 0) {

            // Passes the list, mCallback1 as the item layout selector, a null click listener and
            // Host. The remaining arguments are fixed null, 0 and false values.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.mboundView3, viewModelAttachments, mCallback1, (net.zenvevik.autobind.adapters.OnItemClickedListener) null, Host, null, 0, null, 0, false);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // Applies the progress label computed under the same 0xa2 mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUploadLabel, uploadProgressTvUploadLabelAndroidStringObserverUploadProgressUploadProgress);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Applies the upload value text computed under the same 0xc2 mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUploadValue, uploadValueTvUploadValueAndroidStringObserverUploadValueUploadValue);
        }
    }
    // callback impls
    @Override
    public final int _internalCallbackGetItemLayout(int position, Object item) {
        // Every item at every position uses R.layout.item_attachment; position and item are
        // ignored.
        return R.layout.item_attachment;
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.uploading
        flag 3 (0x8L): viewModel.attachments
        flag 4 (0x10L): viewModel.enabledAddAttachment
        flag 5 (0x20L): viewModel.uploadProgress
        flag 6 (0x40L): viewModel.uploadValue
        flag 7 (0x80L): null
    flag mapping end*/
}
