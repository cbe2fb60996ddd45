/*
 * Declares the binding type for the category details layout. It exposes the layout's RecyclerView
 * and Toolbar and holds the host fragment and view model that the layout's expressions read.
 * Setting either variable is left abstract, so change tracking and view updates happen in a
 * subclass, while the getters return the last stored values. The static inflate and bind methods
 * load or attach to fragment_category_details and cast the result. Each overload without a
 * component argument delegates to its deprecated twin with DataBindingUtil's default component.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.R;

@SuppressWarnings("unchecked")
public abstract class FragmentCategoryDetailsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Bindable gives host a BR id, which the setters report through notifyPropertyChanged.
     */
    @Bindable
    protected net.zenvevik.observator.ui.categorydetail.CategoryDetailsFragment mHost;
    @Bindable
    protected net.zenvevik.observator.ui.categorydetail.CategoryDetailsViewModel mViewModel;

    protected FragmentCategoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        // The local field count sizes the base class's table of observed objects, indexed by the
        // slot numbers later passed to updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        // The views arrive already resolved and are stored in final fields, so these references
        // stay fixed for the binding's lifetime.
        this.recycler = recycler;
        this.toolbar = toolbar;
    }
    public abstract void setHost(@Nullable net.zenvevik.observator.ui.categorydetail.CategoryDetailsFragment Host);
    @Nullable
    public net.zenvevik.observator.ui.categorydetail.CategoryDetailsFragment getHost() {
        return mHost;
    }
    public abstract void setViewModel(@Nullable net.zenvevik.observator.ui.categorydetail.CategoryDetailsViewModel ViewModel);
    @Nullable
    public net.zenvevik.observator.ui.categorydetail.CategoryDetailsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; otherwise root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    

    @Deprecated
    public static FragmentCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCategoryDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    

    @Deprecated
    public static FragmentCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so no container layout parameters are applied to the root
        // view.
        return (FragmentCategoryDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_details, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentCategoryDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    

    @Deprecated
    public static FragmentCategoryDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view of this layout rather than inflating a new one.
        return (FragmentCategoryDetailsBinding)bind(bindingComponent, view, R.layout.fragment_category_details);
    }
}
