/*
 * Hosts the Compose category screen inside a fragment, giving it the view model and the window's
 * width class. The view model starts its load once the view exists. Its events come back through
 * onUiEvent and reach the private navigate overload, which runs the wrapped command.
 */
package com.norsania.norsania.ui.catalog.categories

import android.os.Bundle
import android.view.View
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.catalog.categories.BaseFragment
import app.catalog.categories.ProductsCategoriesScreen
import app.ui3.navigate
import events.UiEvent

class ProductsCategoriesFragment :
    BaseFragment<ProductsCategoriesViewModel, ProductsCategoriesEvent>() {

    override val viewModel: ProductsCategoriesViewModel by viewModels()

    private val showToolbar = true

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    override fun composeContent() {
        val context = requireActivity()
        val windowSizeClass = calculateWindowSizeClass(context)

        ProductsCategoriesScreen(
            updateToolbar = { title -> setActionBarTitle(title, false) },
            viewModel = viewModel,
            orientation = windowSizeClass.widthSizeClass,
        )
    }

    /**
     * Only NavigateEvent is handled; any other UiEvent has no effect.
     */
    override fun onUiEvent(event: UiEvent) {
        when (event) {
            is ProductsCategoriesEvent.NavigateEvent -> navigate(event.navigation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view tracks the screen again and reloads the
        // categories.
        viewModel.onScreenShown()
    }

    override fun isActionBarHidden(): Boolean {
        return showToolbar
    }

    private fun navigate(navigation: CategoryNavigation) {
        // A null command does nothing. Otherwise the overload that takes a NavigationCommand
        // performs the move.
        navigation.navigation?.run { navigate(this) }
    }

    companion object
}
