/*
 * Pairs a field's text with an optional error string resource.
 */
package ui.wallet.returnmoney

import androidx.annotation.StringRes

data class UIFieldValidation(
    val value: String = "",
    @StringRes val errorText: Int? = null
)
