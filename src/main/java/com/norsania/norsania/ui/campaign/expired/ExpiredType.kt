/*
 * Records which expired flow opened the screen; it is Serializable so it can travel as a Bundle
 * argument.
 */
package com.norsania.norsania.ui.campaign.expired

import androidx.annotation.Keep
import java.io.Serializable

@Keep
sealed interface ExpiredType : Serializable {
    data object Campaign : ExpiredType
    data object Product : ExpiredType
}
