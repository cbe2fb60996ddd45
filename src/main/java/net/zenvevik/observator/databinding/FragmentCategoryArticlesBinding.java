/*
 * Declares the binding type for the category articles layout. It exposes the RecyclerView and
 * holds the host fragment and view model that the layout's expressions read. The setters are
 * abstract, so change tracking and view updates come from a subclass. The static inflate and bind
 * methods load or attach to fragment_category_articles and cast the result to this type, and each
 * overload without a component argument forwards to its deprecated twin with DataBindingUtil's
 * default component.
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
public abstract class FragmentCategoryArticlesBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    /**
     * Bindable gives this property a BR id, which the setters report through
     * notifyPropertyChanged.
     */
    @Bindable
    protected net.zenvevik.observator.ui.discover.CategoryArticlesFragment mHost;
    @Bindable
    protected net.zenvevik.observator.ui.discover.CategoryArticlesViewModel mViewModel;

    protected FragmentCategoryArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        // The local field count tells the base class how many observable slots to allocate for
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }
    public abstract void setHost(@Nullable net.zenvevik.observator.ui.discover.CategoryArticlesFragment Host);
    @Nullable
    public net.zenvevik.observator.ui.discover.CategoryArticlesFragment getHost() {
        return mHost;
    }
    public abstract void setViewModel(@Nullable net.zenvevik.observator.ui.discover.CategoryArticlesViewModel ViewModel);
    @Nullable
    public net.zenvevik.observator.ui.discover.CategoryArticlesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCategoryArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true the inflated layout is added to root;
        // otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    

    @Deprecated
    public static FragmentCategoryArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCategoryArticlesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_articles, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCategoryArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    

    @Deprecated
    public static FragmentCategoryArticlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the root view gets no layout parameters
        // from a container.
        return (FragmentCategoryArticlesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_articles, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentCategoryArticlesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    

    @Deprecated
    public static FragmentCategoryArticlesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to an already inflated view of this layout instead of inflating a new one.
        return (FragmentCategoryArticlesBinding)bind(bindingComponent, view, R.layout.fragment_category_articles);
    }
}
