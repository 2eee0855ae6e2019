/*
 * Hosts the subcategory Compose screen and carries out the side effects its view model requests.
 * composeContent hands the screen the view model, the width size class and a callback that sets
 * the action bar title. onViewCreated triggers the load, and onUiEvent routes each event either to
 * navigation or to a share chooser.
 */
package com.norsania.norsania.ui.catalog.subcategories

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui3.navigate
import events.UiEvent
import com.norsania.br.R
import ui.hilt.HiltSubCategoriesFragment
import ui.hilt.ProductsSubCategoriesScreen

class ProductsSubCategoriesFragment : HiltSubCategoriesFragment<CatalogSubCategoriesViewModel, CatalogSubCategoriesEvent>() {

    override fun isBackEnabled(): Boolean = true

    override val viewModel: CatalogSubCategoriesViewModel by viewModels()

    private fun handleNavigation(navigation: Navigation) {
        // A null directions value is ignored, so no navigation happens.
        navigation.directions?.let {
            val action = it
            navigate(action)
        }
    }

    private fun shareText(shareEvent: CatalogSubCategoriesEvent.ShareEvent) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        // The localized body is built from the title, then the URL is appended after a space.
        var shareBody = getString(R.string.catalog_sharing_body, shareEvent.title)
        shareBody += " ${shareEvent.url}"
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        // to grant access to the recipient application
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Wrapping the intent in a chooser makes the system show an app picker titled with
        // share_dialog_title.
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_dialog_title)))
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Composable
    override fun composeContent() {
        // The width class lets the screen adapt its layout to the activity's current width.
        val windowSizeClass = calculateWindowSizeClass(requireActivity())
        ProductsSubCategoriesScreen(
            { setActionBarTitle(it) },
            viewModel,
            windowSizeClass.widthSizeClass
        )
    }

    override fun onUiEvent(event: UiEvent) {
        when (event) {
            is CatalogSubCategoriesEvent.NavigateEvent -> handleNavigation(event.navigation)
            is CatalogSubCategoriesEvent.ShareEvent -> shareText(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view triggers a fresh analytics hit and reload, for example when the fragment
        // returns from the back stack.
        viewModel.onViewLoaded()
    }

    companion object
}
