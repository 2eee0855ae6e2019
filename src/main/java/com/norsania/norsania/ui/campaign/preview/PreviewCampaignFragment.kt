/*
 * Shows the campaign preview as a Compose fragment with the action bar hidden. It renders
 * PreviewScreen with the shared view model and the current window width class, and starts the
 * first load once the view exists. Navigation requests come back from the view model as
 * FormAddressState.NavigateEvent through onUiEvent, and are forwarded to navigate only when they
 * carry a command.
 */
package com.norsania.norsania.ui.campaign.preview

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import ui.preview.InjectableFragment as BaseViewModelFragment
import events.UiEvent
import preview.PreviewScreen
import app.ui3.navigate
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass

class PreviewCampaignFragment : BaseViewModelFragment<PreviewCampaignViewModel, FormAddressState>() {
    override fun isActionBarHidden(): Boolean = true

    override val viewModel: PreviewCampaignViewModel by viewModels()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    override fun composeContent() {
        // The cast throws if no activity is attached, so this must only run while the fragment is
        // hosted.
        val activity = activity as Activity
        // Recomputed on recomposition, so a resize or rotation can change the width class passed
        // to the screen.
        val windowSizeClass = calculateWindowSizeClass(activity)

        PreviewScreen(
            onTitle = { title -> setActionBarTitle(title) },
            viewModel = viewModel,
            widthSizeClass = windowSizeClass.widthSizeClass,
        )
    }

    private fun handleNavigation(navigation: PreviewNavigation) {
        when (navigation) {
            // If the navigation carries no command, nothing happens.
            PreviewNavigation.GoToCart -> navigation.navigation?.let { navigate(it) }
        }
    }

    override fun onUiEvent(event: UiEvent) {
        // The base handling runs first. Events other than NavigateEvent are left entirely to it.
        super.onUiEvent(event)

        when (event) {
            is FormAddressState.NavigateEvent -> handleNavigation(event.navigation)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to a recreated view reloads the preview even
        // though the view model survives.
        viewModel.loadInitialData()
    }

    companion object
}
