/*
 * Shows a web page in a WebView and ties it to a WebViewModel. The fragment calls load(), then
 * loads whatever URL arrives in a LoadUrl event. PageLoadClient reports page start and finish to
 * the model as a loading flag, and the fragment collects the model's state to show or hide the
 * spinner and set the activity title. A back press first steps back through the WebView history.
 * When no history is left, it asks the model to navigate back, which returns as a NavigateBack
 * event that pops this destination.
 */
package com.norsania.norsania.ui.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norsania.br.R
import com.norsania.norsania.databinding.FragmentWebviewBinding
import com.norsania.norsania.ui.base.BaseActivity
import core.BaseFragment
import app.webview2.WebViewModel
import events.UiEvent
import logging.Logger
import app.ui.webview.WebViewEvent

class WebViewFragment :
    BaseFragment<FragmentWebviewBinding, WebViewModel, WebViewEvent>(),
    MenuProvider {

    override val viewModel: WebViewModel by viewModels()

    /**
     * Lazy, so each client is built once for this fragment instance and reused if the view is
     * recreated.
     */
    private val chromeClient: WebChromeClient by lazy { createChromeClient() }
    private val webViewClient: WebViewClient by lazy { createWebViewClient() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the menu provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner)
        initWebView()
        setupToolbar()
        observeViewModel()
        registerBackHandler()
        // Called last, so the WebView, its clients and the state observers exist before any URL or
        // state arrives.
        viewModel.load()
    }

    override fun onUnhandledEvent(event: UiEvent) {
        when (event) {
            is WebViewEvent.LoadUrl -> loadUrl(event.url)
            WebViewEvent.NavigateBack -> findNavController().navigateUp()
        }
    }

    private fun setupToolbar() {
        (requireActivity() as BaseActivity).supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.ic_back)
            setDisplayHomeAsUpEnabled(true)
            setLogo(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_logo_wrapper))
        }
    }

    private fun initWebView() {
        Logger.d("initWebView")
        with(binding.webView) {
            // Scripts and DOM storage are enabled for pages that need JavaScript and localStorage.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The qualified this is needed because inside with(binding.webView) a bare
            // webViewClient names the WebView's own property.
            webViewClient = this@WebViewFragment.webViewClient
            webChromeClient = chromeClient

        }
    }

    private fun observeViewModel() {
        val state = viewModel.state
        state.collectFlow({ it.isLoading }) { isLoading ->
            binding.webviewLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        state.collectFlow({ it.title }, ::setTitle)
    }

    private fun setTitle(title: String) {
        // Blank titles are ignored, so the previous title stays shown.
        if (title.isBlank().not()) {
            (requireActivity() as BaseActivity).setTitle(title)
        }
    }

    private fun loadUrl(url: String) {
        Logger.d("Loading in WebView the following url: $url")
        binding.webView.loadUrl(url)
    }

    override val bindingInflater: (LayoutInflater) -> FragmentWebviewBinding = FragmentWebviewBinding::inflate

    /**
     * Returns true for the forward and refresh ids only; forward is consumed even when there is no
     * forward history.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_forward -> {
                Logger.d("onMenuItemSelected: R.id.action_forward")
                with(binding.webView) {
                    if (canGoForward()) {
                        goForward()
                    }
                }
                return true
            }

            R.id.action_refresh -> {
                Logger.d("onMenuItemSelected: R.id.action_refresh")
                with(binding.webView) { reload() }
                return true
            }
        }
        return false
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clears the menu's existing items before inflating, so only webview_menu's items remain.
        menu.clear()
        menuInflater.inflate(R.menu.webview_menu, menu)
    }

    private fun registerBackHandler() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        viewModel.navigateBack()
                    }
                }
            }
        )
    }

    private fun createWebViewClient() = PageLoadClient(this)
    private fun createChromeClient(): WebChromeClient = ConsoleChromeClient()

    /**
     * A nested class rather than an inner one, so it takes the fragment explicitly to reach its
     * view model.
     */
    private class PageLoadClient(
        private val fragment: WebViewFragment
    ) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            fragment.viewModel.setLoading(false)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            fragment.viewModel.setLoading(true)
        }

    }

    private class ConsoleChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            // Returning true marks the console message as handled, after it has been sent to
            // Logger.
            Logger.d(WebViewFragment::class.java.toString() + ":: ${consoleMessage?.message()} -- From line: ${consoleMessage?.lineNumber()} of ${consoleMessage?.sourceId()} ")
            return true
        }
    }

}
