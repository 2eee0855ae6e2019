package app.destination

import android.net.Uri
import deeplink.BrandsplaceDeeplinkProcessor
import deeplink.PrimaryDeeplinkProcessor
import logging.Logger

class DeeplinkResolver(
    private val norsaniaDeeplinkProcessor: PrimaryDeeplinkProcessor,
    private val torrotiaDeeplinkProcessorDelegate: BrandsplaceDeeplinkProcessor,
) {
    /**
     * The first matching check wins, so reordering changes the target for a URI that satisfies
     * several checks.
     */
    fun resolve(deeplinkUri: Uri): NavigationTarget =
        when {
            norsaniaDeeplinkProcessor.isPrimaryDeeplink(deeplinkUri) ->
                norsaniaDeeplinkProcessor.resolve(deeplinkUri)
                    .also { Logger.appLogTree.info("Shopora Deeplink resolution: $it") }
            torrotiaDeeplinkProcessorDelegate.isTorrotiaDeeplink(deeplinkUri) ->
                torrotiaDeeplinkProcessorDelegate.resolve(deeplinkUri)
                    .also { Logger.appLogTree.info("Torrotia Deeplink resolution: $it") }
            // Browsable and travel links are only considered after both processors decline, and
            // they keep the full URI string.
            norsaniaDeeplinkProcessor.isBrowsableDeeplink(deeplinkUri) ->
                Destination.DirectUrl(deeplinkUri.toString())
                    .also { Logger.appLogTree.info("Browsable Deeplink resolution: $it") }
            norsaniaDeeplinkProcessor.isTravelDeeplink(deeplinkUri) ->
                Destination.TravelCampaign(deeplinkUri.toString())
                    .also { Logger.appLogTree.info("Viagens Deeplink resolution: $it") }
            else -> {
                // Any unrecognised URI falls back to the index rather than failing.
                Destination.Index
            }
        }
}
