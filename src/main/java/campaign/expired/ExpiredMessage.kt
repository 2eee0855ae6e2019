package campaign.expired

import androidx.annotation.StringRes

/**
 * The texts of the expired screen for one ExpiredType: the action bar title and the message.
 */
data class ExpiredMessage(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int
)
