/*
 * Gives callers typed entry points for the article detail placeholder layout and holds its one
 * bindable item view model. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component, then delegate to the variants that take one. Those variants
 * inflate or bind R.layout.item_article_detail_placeholder and cast the result to this type. The
 * concrete subclass supplies setItem and reacts to item changes.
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
import net.zenvevik.observator.ui.articledetail.ArticleDetailPlaceholderItemViewModel;

public abstract class ItemArticleDetailPlaceholderBinding extends ViewDataBinding {
    @NonNull
    public static ItemArticleDetailPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemArticleDetailPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the binding created for this layout is a subclass of this type.
        return (ItemArticleDetailPlaceholderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_article_detail_placeholder, root, attachToRoot, component);
    }

    @NonNull
    public static ItemArticleDetailPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the root view to
        // a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemArticleDetailPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemArticleDetailPlaceholderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_article_detail_placeholder, null, false, component);
    }

    public static ItemArticleDetailPlaceholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemArticleDetailPlaceholderBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (ItemArticleDetailPlaceholderBinding)bind(component, view, R.layout.item_article_detail_placeholder);
    }

    @Bindable
    protected ArticleDetailPlaceholderItemViewModel mItem;

    protected ItemArticleDetailPlaceholderBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(ArticleDetailPlaceholderItemViewModel item);

    public ArticleDetailPlaceholderItemViewModel getItem() {
        return mItem;
    }
}
