package com.norsania.norsania.ui.campaign.preview

import actionbar.setActionBarTitle
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import preview.BaseViewModelFragment
import preview.PreviewScreen
import routing.navigate
import windowsize.calculateWindowSizeClass

class PreviewCampaignFragment : BaseViewModelFragment<PreviewCampaignViewModel, FormAddressState>() {
    override val isActionBarHidden: Boolean = true

    override val viewModel: PreviewCampaignViewModel by viewModels()

    @Composable
    override fun Screen() {
        // Throws if the fragment is not attached, so this runs only while an activity exists.
        val activity = activity as Activity
        val windowSizeClass = calculateWindowSizeClass(activity)

        PreviewScreen(
            onTitle = { title -> setActionBarTitle(title) },
            viewModel = viewModel,
            widthSizeClass = windowSizeClass.widthSizeClass,
        )
    }

    private fun handleNavigation(navigation: PreviewNavigation) {
        when (navigation) {
            PreviewNavigation.GoToCart -> navigate(navigation.navigation)
        }
    }

    override fun handleEvent(event: FormAddressState) {
        // The base handling runs first; only navigation events are handled here on top of it.
        super.handleEvent(event)

        when (event) {
            is FormAddressState.NavigateEvent -> handleNavigation(event.navigation)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning from the back stack shows loading again and
        // refetches the preview.
        viewModel.loadInitialData()
    }

    companion object
}
