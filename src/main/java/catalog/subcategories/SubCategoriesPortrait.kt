/*
 * Shows the portrait layout of a product subcategory screen: a cropped header image above an
 * expandable list of subcategories, both read from one state object. Nothing here changes that
 * state. Item taps and the share action go straight to the caller's callbacks.
 */
package catalog.subcategories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.dp
import catalog.item.BaseItem
import catalog.item.ExpandableList
import ui.hilt.UIProductsSubCategoriesState as ProductsSubCategoriesState
import app.ui.theme.dimens
import catalog.subcategories.ProductsSubCategoriesImage as ProductImage

@Composable
internal fun ProductsSubCategoriesPortrait(
    state: ProductsSubCategoriesState,
    onItemSelected: (BaseItem) -> Unit,
    onShareClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .background(color = MaterialTheme.colorScheme.background),
    ) {
        ProductImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp),
            contentScale = ContentScale.Crop,
            imageUrl = state.image,
            onShareClicked = onShareClicked,
        )
        // The Column puts the list directly under the image with no gap, and only the list gets
        // content padding.
        ExpandableList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.dimens.contentPadding),
            items = state.subcategories,
            onItemSelected = onItemSelected,
        )
    }
}
