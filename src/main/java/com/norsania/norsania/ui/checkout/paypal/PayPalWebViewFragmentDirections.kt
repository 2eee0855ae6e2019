package com.norsania.norsania.ui.checkout.paypal

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norsania.norsania.R

/** The routes of PayPalWebViewFragment in the checkout graph (graph_checkout). */
class PayPalWebViewFragmentDirections private constructor() {

    private data class ActionRedirect(val url: String) : NavDirections {
        override val actionId: Int = R.id.action_redirect

        override val arguments: Bundle
            get() = Bundle().apply { putString("url", url) }
    }

    companion object {
        /** To the order confirmation, with the shop page [url] the PayPal payment ended on. */
        fun actionRedirect(url: String): NavDirections = ActionRedirect(url)
    }
}
