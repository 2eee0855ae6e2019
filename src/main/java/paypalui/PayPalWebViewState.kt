package paypalui

/** The PayPal page shown and whether it has finished loading. */
data class PayPalWebViewState(
    val url: String,
    val finished: Boolean,
)
