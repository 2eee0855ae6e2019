/*
 * Search screen state: a loading flag plus a title, empty by default.
 */
package app.search3

import events.BaseUiEvent

data class UIProductSearchState(
    override val isLoading: Boolean = false,
    val title: String = "",
) : BaseUiEvent()
