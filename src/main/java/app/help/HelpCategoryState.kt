/*
 * Help category screen state: an optional chat link, a title string resource and the category link
 * rows.
 */
package app.help

import com.norsania.br.R
import events.BaseUiEvent
import item.link.ItemLinkState

data class HelpCategoryState(
    val chatLink: ChatLinkState? = null,
    private val showChatFAB: Boolean = false,
    val title: Int = R.string.account_help,
    val categories: List<ItemLinkState> = emptyList()
): BaseUiEvent()
