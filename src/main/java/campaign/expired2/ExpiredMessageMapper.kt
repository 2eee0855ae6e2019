/*
 * Maps an ExpiredType to the toolbar title and message string resources for the expired screen.
 */
package campaign.expired2

import com.norsania.br.R
import com.norsania.norsania.ui.campaign.expired.ExpiredType
import campaign.expired.ExpiredMessage

class ExpiredMessageMapper {

    fun map(type: ExpiredType): ExpiredMessage {

        // Used as a return expression without else, this when must cover every ExpiredType
        // subtype.
        return when (type) {
            is ExpiredType.Campaign -> ExpiredMessage(
                    titleRes = R.string.expired_campaign_toolbar_title,
                    messageRes = R.string.expired_campaing_title
            )
            is ExpiredType.Product -> ExpiredMessage(
                    titleRes = R.string.expired_product_toolbar_title,
                    messageRes = R.string.expired_product_title
            )
        }

    }

}
