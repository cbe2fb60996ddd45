/*
 * Declares the toolbar and web view handles and the single bindable host of the web view layout.
 * It also provides factories that inflate fragment_webview or attach to an already inflated view
 * of it. The concrete subclass implements setHost. There is no view model, so the host is the only
 * bound object.
 */
package net.zenvevik.observator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.zenvevik.observator.ui.webview.WebViewFragment;

public abstract class FragmentWebviewBinding extends ViewDataBinding {
    protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar
            , WebView webView
    ) {
        // Forwards the observed-object count that the subclass needs; the web view subclass passes
        // 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }
    public final Toolbar toolbar;
    /**
     * Final and assigned once in the constructor, so both handles stay fixed for the binding's
     * lifetime.
     */
    public final WebView webView;
    @Bindable
    protected WebViewFragment mHost;

    public abstract void setHost(WebViewFragment Host);
    public WebViewFragment getHost() {
        return mHost;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object bindingComponent) {
        // The cast holds because fragment_webview is the layout this binding type belongs to.
        return (FragmentWebviewBinding)ViewDataBinding.inflateInternal(inflater, net.zenvevik.observator.R.layout.fragment_webview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller must place the returned root view.
        return (FragmentWebviewBinding)ViewDataBinding.inflateInternal(inflater, net.zenvevik.observator.R.layout.fragment_webview, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Reuses a view already inflated from fragment_webview instead of inflating a new one.
        return (FragmentWebviewBinding)bind(bindingComponent, view, net.zenvevik.observator.R.layout.fragment_webview);
    }
}
