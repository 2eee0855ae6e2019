package com.norsania.norsania.ui.catalog.categories

import android.os.Bundle
import android.view.View
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.catalog.categories.BaseFragment
import catalog.productsCategoriesScreen
import router.executeNavigation

class ProductsCategoriesFragment :
    BaseFragment<ProductsCategoriesViewModel, FormAddressState>() {

    override val viewModel: ProductsCategoriesViewModel by viewModels()

    private val showToolbar = true

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    override fun Screen() {
        val context = requireActivity()
        // Computed from the hosting activity, so the width class follows the activity window
        // rather than this fragment's view.
        val windowSizeClass = calculateWindowSizeClass(context)

        productsCategoriesScreen(
            setTitle = { title -> setToolbarTitle(title, false) },
            viewModel = viewModel,
            widthSizeClass = windowSizeClass.widthSizeClass,
        )
    }

    /**
     * Only navigation events exist; each one is passed straight to the router.
     */
    override fun handleEvent(event: FormAddressState) {
        when (event) {
            is FormAddressState.NavigateEvent -> navigate(event.navigation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so each return to this screen tracks the screen again and
        // reloads the categories.
        viewModel.onScreenShown()
    }

    override fun shouldShowToolbar(): Boolean {
        return showToolbar
    }

    private fun navigate(navigation: CategoryNavigation) {
        // A null command means there is nowhere to go, so nothing is executed.
        navigation.navigation?.run { executeNavigation(this@ProductsCategoriesFragment, this) }
    }

    companion object
}
