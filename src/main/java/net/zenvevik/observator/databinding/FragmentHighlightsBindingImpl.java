/*
 * Concrete binding for the highlights layout that turns host and view model state into view
 * updates. Setters and property callbacks set bits in mDirtyFlags: 0x1 for the included controls,
 * 0x2 for the host, 0x4 for the view model, 0x8 for host textToSpeechStart, 0x10 for loading, 0x20
 * for widgets, 0x40 for playVisibility and 0x80 for a full invalidation. executeBindings takes and
 * clears that mask, reads only the values whose own bit or parent object bit is set, writes the
 * matching views, and then runs the nested controls binding. The included binding shares this
 * binding's lifecycle owner, invalidation and pending state.
 */
package net.zenvevik.observator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.BR;
import net.zenvevik.observator.R;

public class FragmentHighlightsBindingImpl extends FragmentHighlightsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Seven slots in all; slot 0, the root, holds one include tagged tts_controls, whose binding
    // goes into slot 3 and uses the tts_controls layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
      new String[] {"tts_controls"},
      new int[] {3},
      new int[] {R.layout.tts_controls});
    sViewsWithIds = new android.util.SparseIntArray();
    // These ids fill slots 4 to 6; slots 1 and 2 (recycler and speech button) are found by their
    // binding tags, which is why the constructor clears those tags.
    sViewsWithIds.put(R.id.container_live, 4);
    sViewsWithIds.put(R.id.tv_txt, 5);
    sViewsWithIds.put(R.id.lottie, 6);
  }
  // views
  @NonNull
  private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView0;
  // listeners
  private OnItemClickedListenerImpl mHostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener;

  public FragmentHighlightsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentHighlightsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields, the included binding, the host and the view model, match the cases of
    // onFieldChange.
    super(bindingComponent, root, 3
        , (android.widget.LinearLayout) bindings[4]
        , (net.zenvevik.observator.databinding.TtsControlsBinding) bindings[3]
        , (android.widget.ImageButton) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    this.ivTextToSpeech.setTag(null);
    this.mboundView0 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recycler.setTag(null);
    // Registers the included binding as a child so its rebinds are driven from this one.
    setContainedBinding(this.ctTtsControls);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    // The include is invalidated too, so a full refresh also refreshes the speech controls.
    ctTtsControls.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here even when this mask is zero.
    if (ctTtsControls.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.host == variableId) {
      setHost((net.zenvevik.observator.ui.highlights.HighlightsFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((net.zenvevik.observator.ui.highlights.HighlightsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHost(@Nullable net.zenvevik.observator.ui.highlights.HighlightsFragment Host) {
    // Moves property callbacks to the new host under local field 1, so only the current host's
    // changes reach onChangeHost.
    updateRegistration(1, Host);
    this.mHost = Host;
    synchronized(this) {
      // Bit 0x2 lies in masks 0xa6 and 0x8a, so a new host recomputes the recycler setup and the
      // speech controls visibility.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.host);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable net.zenvevik.observator.ui.highlights.HighlightsViewModel ViewModel) {
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 lies in 0x94, 0xc4 and 0xa6, so a new view model refreshes loading, the speaking
      // state and the widget list.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so LiveData in the included layout is observed with the same owner.
    ctTtsControls.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCtTtsControls((net.zenvevik.observator.databinding.TtsControlsBinding) object, fieldId);
      case 1 :
        return onChangeHost((net.zenvevik.observator.ui.highlights.HighlightsFragment) object, fieldId);
      case 2 :
        return onChangeViewModel((net.zenvevik.observator.ui.highlights.HighlightsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCtTtsControls(net.zenvevik.observator.databinding.TtsControlsBinding CtTtsControls, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHost(net.zenvevik.observator.ui.highlights.HighlightsFragment Host, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.textToSpeechStart) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(net.zenvevik.observator.ui.highlights.HighlightsViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.loading) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.widgets) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.playVisibility) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hostTextToSpeechEnabled = false;
    net.zenvevik.observator.ui.highlights.HighlightsViewModel viewModel = mViewModel;
    net.zenvevik.observator.ui.highlights.HighlightsFragment host = mHost;
    net.zenvevik.autobind.adapters.ItemLayoutSelector widgetsViewRes = null;
    boolean viewModelPlayVisibility = false;
    java.util.List<net.zenvevik.observator.ui.highlights.WidgetItemViewModel> viewModelWidgets = null;
    OnItemClickedListenerImpl hostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener = null;
    boolean viewModelLoading = false;
    boolean hostTextToSpeechDisabled = false;

    // 0xae is the union of every bit that needs a host value: 0x80, 0x20, 0x8, 0x4 and 0x2.
    if ((dirtyFlags & 0xaeL) != 0) {



				// Both the layout selector and the click listener come from the host; with a null
				// host they stay null and the recycler is set up without them.
				if ((dirtyFlags & 0xa6L) != 0) {
	if (host != null) {
	    widgetsViewRes = host.getWidgetsLayoutSelector();
	    // the click listener is created once and then reused with the current host
	    hostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener = (((mHostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener == null) ? (mHostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener = new OnItemClickedListenerImpl()) : mHostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener).setValue(host));
	}
}
				if ((dirtyFlags & 0x8aL) != 0) {
	if (host != null) {
	    // With a null host this stays false, so the controls root gets false and the speech button
	    // gets true.
	    hostTextToSpeechEnabled = host.getTextToSpeechStart();
	}
	// Derived as the inverse, so exactly one of the controls root and the speech button is passed
	// true.
	hostTextToSpeechDisabled = (!(hostTextToSpeechEnabled));
}
    }
    // 0xf6 covers every bit that needs a view model value; a null view model leaves loading, play
    // visibility and widgets at false, false and null.
    if ((dirtyFlags & 0xf6L) != 0) {

			if ((dirtyFlags & 0x94L) != 0) {
			if (viewModel != null) {
	    viewModelLoading = viewModel.getLoading();
	}
}
			if ((dirtyFlags & 0xc4L) != 0) {
			if (viewModel != null) {
	    viewModelPlayVisibility = viewModel.getPlayVisibility();
	}
}
			if ((dirtyFlags & 0xa6L) != 0) {
			if (viewModel != null) {
	    viewModelWidgets = viewModel.getWidgets();
	}
}
    }
		if ((dirtyFlags & 0xc4L) != 0) {
			this.ctTtsControls.setIsSpeaking(viewModelPlayVisibility);
		}
		if ((dirtyFlags & 0x8aL) != 0) {
			net.zenvevik.core.binding.BindingAdapters.setVisible(this.ctTtsControls.getRoot(), hostTextToSpeechEnabled);
			net.zenvevik.core.binding.BindingAdapters.setVisible(this.ivTextToSpeech, hostTextToSpeechDisabled);
		}
		if ((dirtyFlags & 0x94L) != 0) {
			this.mboundView0.setLoading(viewModelLoading);
		}
		if ((dirtyFlags & 0x80L) != 0) {
			// Runs only on the full-invalidation bit 0x80, so the loading text is set once per
			// invalidateAll, not on each loading change.
			net.zenvevik.observator.ui.util.BindingAdapters.progressLottieDrawable(this.mboundView0, this.mboundView0.getResources().getString(R.string.observator_loading));
		}
		if ((dirtyFlags & 0xa6L) != 0) {
			// A widgets change sets 0x20, which is inside 0xa6, so the list, selector, listener
			// and host are all passed again even though only the list changed.
			net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.recycler, viewModelWidgets, widgetsViewRes, hostOnArticleClickedNetMreadyAutobindAdaptersOnItemClickedListener, host, null, 0, null, 0, false);
		}
    // Runs the included binding's pending work at the end of this pass, after setIsSpeaking has
    // given it the new value.
    executeBindingsOn(ctTtsControls);
  }
  // Listener Stub Implementations
  public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener{
        private net.zenvevik.observator.ui.highlights.HighlightsFragment value;
        /**
         * Returns null when given null, so a missing host yields no listener; in executeBindings
         * it is only called with a non-null host.
         */
        public OnItemClickedListenerImpl setValue(net.zenvevik.observator.ui.highlights.HighlightsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(android.view.View arg0,java.lang.Object arg1,int arg2) { 
            // Forwards the clicked view, item and position to the host from the last setValue
            // call.
            this.value.onArticleClicked(arg0,arg1,arg2);
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
