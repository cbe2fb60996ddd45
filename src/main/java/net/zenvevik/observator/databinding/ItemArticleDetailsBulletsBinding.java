/*
 * Typed entry points for the article details bullets layout, which expose its RecyclerView. The
 * layout has two bindable variables: the bullet item view model and the details fragment that acts
 * as delegate. Overloads without a component use DataBindingUtil's default component. They
 * delegate to the variants that inflate or bind R.layout.item_article_details_bullets and cast the
 * result to this type. Concrete subclasses implement both setters and keep mItem and mDelegate in
 * step with the views.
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
import net.zenvevik.observator.ui.articledetail.ArticleDetailsBulletItemViewModel;
import net.zenvevik.observator.ui.articledetail.ArticleDetailsFragment;

public abstract class ItemArticleDetailsBulletsBinding extends ViewDataBinding {
    @NonNull
    public static ItemArticleDetailsBulletsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemArticleDetailsBulletsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the binding created for this layout is a subclass of this type.
        return (ItemArticleDetailsBulletsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_article_details_bullets, root, attachToRoot, component);
    }

    @NonNull
    public static ItemArticleDetailsBulletsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemArticleDetailsBulletsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemArticleDetailsBulletsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_article_details_bullets, null, false, component);
    }

    public static ItemArticleDetailsBulletsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemArticleDetailsBulletsBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemArticleDetailsBulletsBinding)bind(component, view, R.layout.item_article_details_bullets);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    @Bindable
    protected ArticleDetailsBulletItemViewModel mItem;
    @Bindable
    protected ArticleDetailsFragment mDelegate;

    protected ItemArticleDetailsBulletsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, androidx.recyclerview.widget.RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    public abstract void setItem(ArticleDetailsBulletItemViewModel item);

    public ArticleDetailsBulletItemViewModel getItem() {
        return mItem;
    }

    public abstract void setDelegate(ArticleDetailsFragment delegate);

    public ArticleDetailsFragment getDelegate() {
        return mDelegate;
    }
}
