/*
 * Hosts the premium banner screen in Compose and turns its UI events into navigation. The back
 * event goes to the basket, and the conditions event opens the premium conditions screen. When the
 * view is created, it sets the action bar title, routes system back to navigating up, and then
 * tells the presenter that the screen opened.
 */
package com.norsania.norsania.ui.myaccount.premium

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.resources3.NavigationActions
import navigation.Navigator
import com.norsania.br.R
import premium.banner.PremiumBannerPresenter
import premium.banner.PremiumHiltFragment
import premium.banner.PremiumScreen
import premiumevent.PremiumUiEvent
import app.ui.fragment.setActionBarTitleDefault

class PremiumFragment : PremiumHiltFragment<PremiumBannerPresenter, PremiumUiEvent>() {

    override val viewModel: PremiumBannerPresenter by viewModels()

    @Composable
    override fun composeContent() {
        PremiumScreen(viewModel)
    }

    override fun onUiEvent(event: events.UiEvent) {
        // Events of any other type are ignored, so the when below only has to cover the two
        // premium events.
        if (event !is PremiumUiEvent) return
        when (event) {
            // The on-screen back event jumps to the basket, unlike system back, which only
            // navigates up one step.
            PremiumUiEvent.Back -> Navigator.navigate(this@PremiumFragment, NavigationActions.toBasketAction())
            PremiumUiEvent.PremiumConditions -> {
                Navigator.navigate(
                    this@PremiumFragment,
                    PremiumDirections.toPremiumConditions()
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActionBarTitleDefault(getString(R.string.premium_text))
        // Tied to this fragment's view lifecycle: system back pops the nav stack only while it is
        // started, and the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        // This runs on each view creation, so the presenter is notified again whenever the view is
        // rebuilt.
        viewModel.onScreenOpened()
    }
}
