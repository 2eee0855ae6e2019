/*
 * Holds the menu state for one help section and turns UI actions into navigation or chat events.
 * The mapper builds the state once, from the section and the optional detail data, and it is
 * exposed as a state flow. onUIActions branches on the action type. Link taps are resolved by the
 * runtime type of the link's metadata into category or detail navigation. Chat taps first fetch a
 * remote config asynchronously and open the chat only if the result is true.
 */
package app.help.category

import app.help.menu.HelpMenu
import app.ui.UiStateHolder
import app.ui.mvvm.BaseMvvmViewModel
import app.help.HelpAction
import app.help.HelpCategoryState
import com.norsania.norsania.ui.sac.category.uievents.HelpDetailData
import com.norsania.norsania.ui.sac.category.uievents.UIHelpCategoryAction
import com.norsania.norsania.ui.sac.category.uievents.UIHelpSection
import firebase.FetchSmsConfig
import item.link.ItemLinkState
import kotlinx.coroutines.flow.StateFlow
import logging.Logger2

class HelpCategoryViewModel(
    private val mapper: HelpMenu,
    private val helpDetail: HelpDetailData?,
    private val section: UIHelpSection,
    private val isSalesforceChatBotEnabledUseCase: FetchSmsConfig,
) : BaseMvvmViewModel() {

    /**
     * Built once at construction; nothing in this class updates it afterwards.
     */
    private val sectionState = UiStateHolder(
        mapper.createMenuState(section, helpDetail)
    )

    fun getSections(): StateFlow<HelpCategoryState> {
        return sectionState.state
    }

    /**
     * A failed fetch is logged and then treated like false. A null or false result dispatches no
     * event.
     */
    private fun checkChatBotEnabled() {
        launchBlock {
            val result = isSalesforceChatBotEnabledUseCase.fetchConfig()

            result.onFailure { error ->
                Logger2.log(error.toString())
            }

            if (result.getOrNull() == true) {
                dispatchEvent(HelpAction.OpenChat)
            }
        }
    }

    private fun handleLink(link: ItemLinkState) {
        // Metadata of any other type, or null, matches no branch and is ignored.
        when (val data = link.metadata) {
            is UIHelpSection -> openSection(data)
            is HelpDetailData -> openDetail(data)
        }
    }

    private fun openSection(section: UIHelpSection) {
        // If the mapper returns null for this section, no event is dispatched.
        val data = mapper.getDetailFor(section)

        data?.let {
            HelpAction.GoToCategory(
                section,
                it
            )
        }?.let { dispatchEvent(it) }
    }

    /**
     * A detail with no children opens the detail page. One with children opens as a nested
     * category under this view model's own section, not a section taken from the link.
     */
    private fun openDetail(detailData: HelpDetailData) {
        dispatchEvent(
            if (detailData.children.isEmpty()) {
                HelpAction.GoToHelpDetail(detailData)
            } else {
                HelpAction.GoToCategory(
                    section,
                    detailData
                )
            }
        )
    }

    fun onUIActions(action: UIHelpCategoryAction) {
        when (action) {
            is UIHelpCategoryAction.LinkClick -> handleLink(action.link)
            UIHelpCategoryAction.ChatClick ->  checkChatBotEnabled()
        }
    }
}
