/*
 * Main screen state carrying the bottom bar menu resource, sent as a UI event.
 */
package app.navigation

import com.norsania.br.R
import events.BaseUiEvent

data class UIMainState(
    val bottomMenu: Int = R.menu.bottom_bar_menu
) : BaseUiEvent()
