/*
 * Shows a payment page in a WebView and hands its outcomes to PayPalWebViewModel. The WebView
 * client forwards the success, cancel and page-loading callbacks to the view model. The fragment
 * observes the view model's state, loading each emitted url into the WebView and hiding the
 * progress indicator once loading has finished. Events coming back from the view model either
 * navigate to a redirect destination or pop this screen. onViewCreated first configures the
 * WebView, then registers the observers, and only then asks the view model to load the payment.
 */
package com.norsania.norsania.ui.checkout.paypal

import paypalwebview.BaseFragment
import paypalwebview.PayPalWebViewClient
import paypalwebview.PayPalWebViewModel
import paypalui.PayPalWebViewEvent
import paypalui.PayPalWebViewState
import logging.Logger2 as Logs
import app.ui3.navigate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norsania.norsania.databinding.FragmentWebviewBinding

class PayPalWebViewFragment : BaseFragment<FragmentWebviewBinding, PayPalWebViewModel, PayPalWebViewEvent>() {

    override val viewModel: PayPalWebViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater) -> FragmentWebviewBinding = FragmentWebviewBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        observeState()
        // This call comes last, so the WebView client and the state observers are already in place
        // when the view model starts producing state.
        viewModel.loadPayment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding once the view is destroyed, so nothing may touch binding after
        // this point.
        clearBinding()
    }

    override fun handleEvent(event: PayPalWebViewEvent) {
        when (event) {
            is PayPalWebViewEvent.Redirect -> navigate(PayPalWebViewFragmentDirections.actionRedirect(event.url))
            PayPalWebViewEvent.NavigateBack -> findNavController().navigateUp()
        }
    }

    private fun setupWebView() {
        binding.webView.apply {
            webViewClient = PayPalWebViewClient(
                onSuccess = viewModel::onSuccessPurchase,
                onCancel = viewModel::onCancelPurchase,
                onPageLoading = viewModel::onPageLoading,
            )

            // Because the callback is bound to viewLifecycleOwner, it is removed when the view is
            // destroyed. Back presses first step back through the WebView's own history and leave
            // the fragment only when there is no page to go back to.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (canGoBack()) {
                            goBack()
                            return
                        }
                        findNavController().navigateUp()
                    }
                }
            )

            // Clears saved form data and the cache before any page loads. Passing true also
            // removes cached files on disk, so values and content from earlier sessions are not
            // reused.
            clearFormData()
            clearCache(true)
            settings.javaScriptEnabled = true
            webChromeClient = object : WebChromeClient() {
                // Logs each page console message with its line number and source, then returns
                // true to mark the message as handled.
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    Logs.log("PayPalWebViewActivity:: ${consoleMessage.message()} -- From line: ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}")
                    return true
                }
            }
        }
    }

    private fun observeState() {
        viewModel.stateFlow.apply {
            // The loading indicator is visible until the page has finished loading.
            observe(this, PayPalWebViewState::finished) { binding.webviewLoading.isVisible = !it }
            // Each url emitted in the state is loaded into the WebView through setWebViewUrl.
            observe(this, PayPalWebViewState::url, ::setWebViewUrl)
        }
    }

    private fun setWebViewUrl(url: String) {
        binding.webView.loadUrl(url)
    }
}
