/*
 * Carries a help detail title, text and showChatFab flag, off by default, as a UI event.
 */
package help

import events.BaseUiEvent

data class HelpDetailState(
    val title: Int,
    val text: Int,
    val showChatFab: Boolean = false
) : BaseUiEvent()
