/*
 * Declares the typed view handles and the bindable host and view model of the tag details layout,
 * along with static factories that produce the binding. Concrete subclasses supply setHost and
 * setViewModel, which store into mHost and mViewModel. The inflate overloads inflate
 * fragment_tag_details, and the bind overloads attach to a view that is already inflated. Each
 * returns the binding object created for that layout.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.zenvevik.observator.ui.tagdetails.TagDetailsFragment;
import net.zenvevik.observator.ui.tagdetails.TagDetailsViewModel;

public abstract class FragmentTagDetailsBinding extends ViewDataBinding {
    protected FragmentTagDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recycler
            , Toolbar toolbar
    ) {
        // _localFieldCount tells the base class how many observed objects the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.toolbar = toolbar;
    }
    public final RecyclerView recycler;
    public final Toolbar toolbar;
    /**
     * Protected so the implementing subclass can assign it in setHost; callers read it through
     * getHost.
     */
    @Bindable
    protected TagDetailsFragment mHost;
    @Bindable
    protected TagDetailsViewModel mViewModel;

    public abstract void setHost(TagDetailsFragment Host);
    public TagDetailsFragment getHost() {
        return mHost;
    }

    public abstract void setViewModel(TagDetailsViewModel ViewModel);
    public TagDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTagDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the deprecated overload below takes an explicit
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTagDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object bindingComponent) {
        // The cast holds because fragment_tag_details is the layout this binding type belongs to.
        return (FragmentTagDetailsBinding)ViewDataBinding.inflateInternal(inflater, net.zenvevik.observator.R.layout.fragment_tag_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTagDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTagDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and attachToRoot false, so the caller must add the returned root view
        // itself.
        return (FragmentTagDetailsBinding)ViewDataBinding.inflateInternal(inflater, net.zenvevik.observator.R.layout.fragment_tag_details, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentTagDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTagDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to a view already inflated from fragment_tag_details instead of inflating a new
        // one.
        return (FragmentTagDetailsBinding)bind(bindingComponent, view, net.zenvevik.observator.R.layout.fragment_tag_details);
    }
}
