package net.zenvevik.observator.ui.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.Bindable
import androidx.navigation.fragment.findNavController
import net.zenvevik.core.binding.notifyChange
import net.zenvevik.observator.R
import net.zenvevik.observator.databinding.FragmentWebviewBinding
import net.zenvevik.observator.ui.base.BaseFragment
import net.zenvevik.observator.ui.base.EmptyViewModel

/**
 * Shows the page of the navigation argument "url" inside the app, with the loading indicator on
 * while a page loads.
 */
class WebViewFragment : BaseFragment<FragmentWebviewBinding, EmptyViewModel>() {

    override val layoutId = R.layout.fragment_webview

    @get:Bindable
    var loading by notifyChange(false)
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                loading = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                loading = false
            }
        }
        binding.webView.loadUrl(requireArguments().getString("url").orEmpty())
    }
}
