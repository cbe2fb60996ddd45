/*
 * Declares the base binding for the feed-edit layout: the four views reachable by field, the
 * @Bindable host and view-model fields, and static entry points that inflate or bind the
 * fragment_feed_edit layout. Each entry point without a component argument passes
 * DataBindingUtil's default component to its counterpart. The others return the result of
 * inflateInternal or bind, cast to this type. The setters are abstract, so values reach the views
 * only through a concrete subclass.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFeedEditBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bannerMinimumCategories;
    @NonNull
    public final android.widget.ImageView btnClose;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSave;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    /**
     * Protected so subclasses store them in their setters. The getters return whatever was last
     * stored, which is null until set.
     */
    @Bindable
    protected net.zenvevik.observator.ui.feed.FeedEditFragment mHost;
    @Bindable
    protected net.zenvevik.observator.ui.feed.FeedEditViewModel mViewModel;
    /**
     * _localFieldCount is the number of observed slots the base class reserves. The view arguments
     * arrive already cast to these types.
     */
    protected FragmentFeedEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bannerMinimumCategories, android.widget.ImageView btnClose
        , com.google.android.material.button.MaterialButton btnSave
        , androidx.recyclerview.widget.RecyclerView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerMinimumCategories = bannerMinimumCategories;
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.recycler = recycler;
    }
    public abstract void setHost(@Nullable net.zenvevik.observator.ui.feed.FeedEditFragment Host);
    @Nullable
    public net.zenvevik.observator.ui.feed.FeedEditFragment getHost() {
        return mHost;
    }
    public abstract void setViewModel(@Nullable net.zenvevik.observator.ui.feed.FeedEditViewModel ViewModel);
    @Nullable
    public net.zenvevik.observator.ui.feed.FeedEditViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentFeedEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentFeedEditBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, net.zenvevik.observator.R.layout.fragment_feed_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFeedEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentFeedEditBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, net.zenvevik.observator.R.layout.fragment_feed_edit, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentFeedEditBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedEditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentFeedEditBinding)bind(bindingComponent, view, net.zenvevik.observator.R.layout.fragment_feed_edit);
    }
}
