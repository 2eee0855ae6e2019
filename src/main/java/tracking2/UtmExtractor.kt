/*
 * Derives UTM tracking values from an optional incoming URI.
 */
package tracking2

import android.net.Uri
import logging.Logger2
import marketing.utm.Utm

object UtmExtractor {

    /**
     * Uses explicit query parameters when all names from requiredUtmParameters() are present, and
     * an absent value becomes "". Otherwise a google.com host gives organic with the full URI as
     * campaign, and any other host gives referrer with "(not set)". A null URI, a URI with no
     * host, or a thrown error, such as from queryParameterNames on an opaque URI, returns Utm().
     */
    fun parseUtm(uri: Uri?): Utm {
        if (uri == null) {
            return Utm()
        }
        return runCatching {
            return@runCatching if (uri.queryParameterNames.containsAll(requiredUtmParameters())) {
                Utm(
                    uri.getQueryParameter("utm_source") ?: "",
                    uri.getQueryParameter("utm_medium") ?: "",
                    uri.getQueryParameter("utm_campaign") ?: "",
                )
            } else {
                if (uri.host?.contains("google.com") == true) {
                    Utm(
                        "google.com", "organic", uri.toString(),
                    )
                } else if (uri.host != null) {
                    Utm(
                        uri.host ?: "", "referrer", "(not set)"
                    )
                } else {
                    Utm()
                }
            }
        }.onFailure {
            Logger2.e(it, "Error decoding UTM from URL: $uri. Returning default Utm.")
        }.getOrDefault(Utm())
    }
}
