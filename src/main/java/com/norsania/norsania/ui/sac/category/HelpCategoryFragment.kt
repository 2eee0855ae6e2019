/*
 * Renders the help category screen in Compose and turns the view model's UI events into
 * navigation. GoToCategory navigates through the to_helpCategoryFragment action with the section
 * and detail data in a bundle. GoToHelpDetail goes through HelpDetailDirections. OpenChat hands
 * off to the injected chat bot delegate, and every other event is ignored.
 */
package com.norsania.norsania.ui.sac.category

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import chat.session.ChatBotDelegate
import com.norsania.br.R
import com.norsania.norsania.ui.sac.category.uievents.HelpDetailData
import com.norsania.norsania.ui.sac.category.uievents.UIHelpSection
import dagger.hilt.android.AndroidEntryPoint
import app.help.HelpAction
import helpcategory.HelpBaseFragment
import events.UiEvent
import app.help.category.HelpCategoryScreen
import app.help.category.HelpCategoryViewModel
import javax.inject.Inject
import navigation.navigateTo
import navigation.navigateToDestination

@AndroidEntryPoint
class HelpCategoryFragment : HelpBaseFragment<HelpCategoryViewModel, HelpAction>() {
    override val viewModel: HelpCategoryViewModel by viewModels()

    @Inject
    lateinit var chatBotDelegateContract: ChatBotDelegate

    @Composable
    override fun composeContent() {
        HelpCategoryScreen(
            viewModel = viewModel,
            updateToolbar = { setActionBarTitle(it) }
        )
    }

    override fun onUiEvent(event: UiEvent) {
        when (event) {
            is HelpAction.GoToCategory -> navigateToSection(
                event.section,
                event.detailData
            )

            HelpAction.OpenChat -> openChatBot()
            is HelpAction.GoToHelpDetail -> openDetail(event.detailData)
            else -> Unit
        }
    }

    private fun openDetail(detailData: HelpDetailData) {
        navigateTo(HelpDetailDirections.createDetailAction(detailData))
    }

    private fun navigateToSection(section: UIHelpSection, detailData: HelpDetailData) {
        navigateToDestination(
            R.id.to_helpCategoryFragment,
            bundleOf(
                "help_section" to section,
                "help_detail_data" to detailData
            )
        )
    }

    private fun openChatBot() {
        // Hilt injects the delegate when the fragment attaches, so this call only works after
        // injection.
        chatBotDelegateContract.startChat()
    }

    companion object
}
