/*
 * Lays out the subcategory screen for landscape as a row of two equally weighted columns. The left
 * column holds the category image with its share button, and the right column holds the expandable
 * subcategory list. Both read from the same state, taking image for the picture and subcategories
 * for the list, and they pass the selection and share callbacks straight through.
 */
package catalog.subcategories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import catalog.item.ExpandableList as SubCategoriesList
import ui.hilt.UIProductsSubCategoriesState as SubCategoriesState
import catalog.item.BaseItem as SubCategory
import app.ui.theme.dimensions

@Composable
fun ProductsSubCategoriesLandscape(
    state: SubCategoriesState,
    onItemSelected: (SubCategory) -> Unit,
    onShareClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .background(MaterialTheme.colorScheme.background)
    ) {
        Column(
            modifier = Modifier
                .weight(0.6f)
                .fillMaxHeight()
        ) {
            // Padding comes before clip, so the rounded corners are cut on the inset area. Crop
            // with TopCenter fills that area and trims from the sides or bottom while keeping the
            // top of the image visible.
            ProductsSubCategoriesImage(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = MaterialTheme.dimensions.topPadding,
                        bottom = MaterialTheme.dimensions.contentPadding,
                        start = MaterialTheme.dimensions.contentPadding,
                        end = MaterialTheme.dimensions.contentPadding
                    )
                    .clip(RoundedCornerShape(MaterialTheme.dimensions.cornerRadius)),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
                imageUrl = state.image,
                onShareClicked = onShareClicked
            )
        }

        Column(
            modifier = Modifier
                .weight(0.6f)
                .fillMaxHeight()
        ) {
            // The arguments are passed by position: modifier first, then the subcategory list,
            // then the selection callback.
            SubCategoriesList(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = MaterialTheme.dimensions.topPadding,
                        bottom = MaterialTheme.dimensions.contentPadding,
                        start = MaterialTheme.dimensions.contentPadding,
                        end = MaterialTheme.dimensions.contentPadding
                    ),
                state.subcategories,
                onItemSelected
            )
        }
    }
}
