/*
 * Process-wide singleton holding campaign products, stored as a copy, and UTM data.
 */
package campaign.store

import marketing.utm.Utm

object CampaignStore {

    var products : List<Any> = mutableListOf()
        set(value) {
            field = value.toList()
        }

    var utm : Utm = Utm()

}
