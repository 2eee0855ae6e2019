package com.norsania.norsania.ui.myaccount.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.norsania.norsania.extensions.app
import com.norsania.norsania.utils.L
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * The help web chat: asks the chat provider for its link (link1.url) and opens it in a web view.
 * Written from its caller (HelpWebViewChatActivity) and the chat-provider model it is the only reader of.
 */
class HelpWebViewChatFragment : Fragment() {

    companion object {
        private const val TAG = "HelpWebViewChatFragment"

        @JvmStatic
        fun newInstance(): HelpWebViewChatFragment = HelpWebViewChatFragment()
    }

    private var subscription: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscription = requireContext().app.appComponent.providesChatProviderManager().getAvailability()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ availability ->
                availability.chatLink?.chatLink1?.url?.let { (view as WebView).loadUrl(it) }
            }, { L.LOGE(TAG, "chat link not available", it) })
    }

    override fun onDestroyView() {
        subscription?.unsubscribe()
        super.onDestroyView()
    }
}
