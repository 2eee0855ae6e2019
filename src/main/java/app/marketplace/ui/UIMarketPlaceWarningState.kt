/*
 * Carries a marketplace warning message, empty by default, as a BaseUiEvent.
 */
package app.marketplace.ui

import events.BaseUiEvent

data class UIMarketPlaceWarningState(
    val message: String = ""
) : BaseUiEvent()
