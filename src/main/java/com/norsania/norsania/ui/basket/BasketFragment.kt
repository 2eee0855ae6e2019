/*
 * Hosts the basket's Compose screen inside a fragment, which shares its view model with
 * BasketScreen and reacts to the UI events that view model emits. Navigate events go to the shared
 * navigation helper, and an empty basket starts the main screen. The action bar title is set again
 * each time the fragment resumes.
 */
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
import events.UiEvent

class BasketFragment : BasketHiltFragment<BasketViewModel, BasketEvent>() {

    override val viewModel by viewModels<BasketViewModel>()

    @Composable
    override fun composeContent() {
        BasketScreen(
            viewModel = viewModel,
            activity = requireActivity(),
        )
    }

    override fun isHeaderVisible(): Boolean = true

    override fun isActionBarHidden(): Boolean = true

    override fun isBackEnabled(): Boolean = true

    override fun onUiEvent(event: UiEvent) {
        when (event) {
            is BasketEvent.Navigate -> {
                // Navigation events carry their destination's directions for the shared
                // navigation helper.
                navigate(event.destination.state)
            }
            BasketEvent.EmptyBasket -> {
                // An empty basket opens the main screen through the factory; this fragment does not finish
                // its activity itself.
                startActivity(MainActivity.FACTORY.createMainIntent(requireActivity()))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Setting the title here rather than once applies it again every time the fragment returns
        // to the foreground.
        setActionBarTitleDefault(getString(R.string.basket_actionbar_title))
    }
}
