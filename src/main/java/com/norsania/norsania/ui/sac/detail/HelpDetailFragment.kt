/*
 * A Compose-backed fragment that delegates its screen to HelpDetailScreen, passing its action-bar
 * title setter as the toolbar callback. It forwards the view model's OpenChat event to an injected
 * chat delegate and asks the view model to refresh chat button visibility whenever its view is
 * created.
 */
package com.norsania.norsania.ui.sac.detail

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import chat.session.ChatBotDelegate
import app.sac.help.HelpDetailFragmentBase as BaseMvvmFragment
import app.sac.help.HelpDetailScreen
import app.sac.help.HelpDetailViewModel
import help.HelpDetailEvent
import events.UiEvent
import javax.inject.Inject

class HelpDetailFragment : BaseMvvmFragment<HelpDetailViewModel, HelpDetailEvent>() {

    /**
     * Being lateinit, this must be injected before any OpenChat event arrives, or the access
     * throws.
     */
    @Inject
    lateinit var chatBotDelegateContract: ChatBotDelegate

    override val viewModel: HelpDetailViewModel by viewModels()

    override fun onUiEvent(event: UiEvent) {
        when (event) {
            // The when has one branch because HelpDetailEvent is matched only on OpenChat here.
            HelpDetailEvent.OpenChat -> chatBotDelegateContract.openChat()
            else -> Unit
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the base setup, and again on every view recreation, so visibility is
        // re-evaluated each time.
        viewModel.updateChatFabVisibility()
    }

    @Composable
    override fun composeContent() {
        HelpDetailScreen(viewModel, updateToolbar = ::setActionBarTitle)
    }
}
