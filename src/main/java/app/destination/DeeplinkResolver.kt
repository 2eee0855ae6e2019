/*
 * Maps an incoming deeplink Uri to a NavigationTarget by asking the two processors, in a fixed
 * order, what kind of link it is. The first check that matches decides the result, and each
 * matched branch logs the target it chose. Anything unmatched falls back to Destination.Index
 * without logging.
 */
package app.destination

import android.net.Uri
import app.deeplink3.StorefrontDeeplinkProcessor
import app.deeplink3.TorrotiaDeeplinkProcessor
import logging.Logger2

class DeeplinkResolver(
    private val norsaniaDeeplinkProcessor: StorefrontDeeplinkProcessor,
    private val torrotiaDeeplinkProcessorDelegate: TorrotiaDeeplinkProcessor,
) {
    fun resolve(deeplinkUri: Uri): NavigationTarget =
        when {
            norsaniaDeeplinkProcessor.isStorefrontScheme(deeplinkUri) ->
                norsaniaDeeplinkProcessor.parse(deeplinkUri)
                    .also { Logger2.info("Shopora Deeplink resolution: $it") }
            torrotiaDeeplinkProcessorDelegate.isTorrotiaDeeplink(deeplinkUri) ->
                (torrotiaDeeplinkProcessorDelegate.parse(deeplinkUri) ?: Destination.Index)
                    .also { Logger2.info("Torrotia Deeplink resolution: $it") }
            // This runs only after both scheme tests fail, so a URI that also passes them goes to
            // a parser instead.
            norsaniaDeeplinkProcessor.isWebDeeplink(deeplinkUri) ->
                Destination.DirectUrl(deeplinkUri.toString())
                    .also { Logger2.info("Browsable Deeplink resolution: $it") }
            norsaniaDeeplinkProcessor.isStorefrontUri(deeplinkUri) ->
                Destination.TravelCampaign(deeplinkUri.toString())
                    .also { Logger2.info("Viagens Deeplink resolution: $it") }
            else -> {
                Destination.Index
            }
        }
}
