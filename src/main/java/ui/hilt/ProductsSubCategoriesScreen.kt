/*
 * Renders the subcategory screen from the view model's state, which is collected with lifecycle
 * awareness. It shows a full-screen loader while loading, and otherwise a portrait or landscape
 * layout chosen by window width. Both layouts get the same state and the view model's click and
 * share handlers.
 */
package ui.hilt

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import catalog.subcategories.ProductsSubCategoriesLandscape as ProductSubCategoriesLandscape
import catalog.subcategories.ProductsSubCategoriesPortrait
import com.norsania.norsania.ui.catalog.subcategories.CatalogSubCategoriesViewModel
import loader.FullScreenLoader as FullScreenNorsaniaLoader

@Composable
fun ProductsSubCategoriesScreen(
    updateToolbar: (title: String) -> Unit,
    viewModel: CatalogSubCategoriesViewModel,
    windowWidthSizeClass: WindowWidthSizeClass
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Runs on every recomposition and passes the current title, even while loading.
    updateToolbar(uiState.title)

    if (uiState.isLoading) {
        FullScreenNorsaniaLoader(Modifier.fillMaxSize())
    } else {
        // Compact and Medium widths both take the portrait layout; only Expanded gets landscape.
        if (windowWidthSizeClass != WindowWidthSizeClass.Expanded) {
            ProductsSubCategoriesPortrait(uiState, viewModel::onSubCategoryClick, viewModel::shareCategory)
        } else {
            ProductSubCategoriesLandscape(uiState, viewModel::onSubCategoryClick, viewModel::shareCategory)
        }
    }
}
