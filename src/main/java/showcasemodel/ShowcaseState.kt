package showcasemodel

import events.BaseUiEvent
import model.Menu

/** State of the home showcase: loading, the menu's verticals, the highlight banner text and the selected vertical. */
data class ShowcaseState(
    override val isLoading: Boolean = true,
    val menuItems: List<Menu> = emptyList(),
    val highlight: String = "",
    val verticalIndex: Int = 0,
) : BaseUiEvent()
