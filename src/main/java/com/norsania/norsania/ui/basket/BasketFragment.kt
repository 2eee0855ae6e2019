package com.norsania.norsania.ui.basket

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.basket2.BasketScreen
import app.basket2.BasketViewModel
import app.basket2.BasketHiltFragment
import app.ui.fragment.setActionBarTitleDefault
import app.ui3.navigate
import basket3.BasketEvent
import com.norsania.br.R
import com.norsania.norsania.ui.main.MainActivity

/**
 * Screen is drawn in Compose; each BasketEvent is routed through handleEvent.
 */
class BasketFragment : BasketHiltFragment<BasketViewModel, BasketEvent>() {

    override val viewModel by viewModels<BasketViewModel>()

    @Composable
    override fun Screen() {
        BasketScreen(
            viewModel = viewModel,
            fragmentManager = requireActivity(),
        )
    }

    override fun hasToolbar(): Boolean = true

    override fun isFullscreen(): Boolean = false

    override fun hasBackNavigation(): Boolean = true

    override fun handleEvent(event: BasketEvent) {
        when (event) {
            is BasketEvent.OpenApplink -> {
                // Link events are forwarded as their URL for the shared navigation helper to
                // resolve.
                navigate(this, event.applink.url)
            }
            BasketEvent.Close -> {
                // Close opens the main screen through the factory; this fragment does not finish
                // its activity itself.
                startActivity(MainActivity.FACTORY.createMainIntent(requireActivity()))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume rather than once, so the title is applied again each time the fragment
        // returns to the foreground.
        setActionBarTitleDefault(getString(R.string.basket_actionbar_title))
    }
}
