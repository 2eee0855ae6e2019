/*
 * Shows product categories from a view model's state flow as a full-screen loader, a two-column
 * grid or a single column. ProductsCategoriesScreen collects the state, sends the title to the
 * toolbar, then picks a layout. Both layouts put the subtitle first, then one CategoryCard per
 * category, keyed by id. Tapping a card passes its category id to the view model's
 * onCategorySelected.
 */
package app.catalog.categories

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import images.coilImage
import com.norsania.norsania.ui.catalog.categories.ProductsCategoriesViewModel
import loader.FullScreenLoader
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import app.catalog.categories.UIProductsCategoriesState as ProductsCategoriesState
import app.ui.theme.dimens

@Composable
fun ProductsCategoriesScreen(
    updateToolbar: (String) -> Unit,
    viewModel: ProductsCategoriesViewModel,
    orientation: WindowWidthSizeClass
) {
    // Collection pauses while the lifecycle is below started, and each new state recomposes this
    // function.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // This runs during composition rather than in an effect, so it fires on every recomposition,
    // including while loading, with whatever title the current state holds.
    updateToolbar(state.title)
    // Loading takes priority over layout: even at Medium width the loader shows until isLoading is
    // false.
    when {
        state.isLoading -> FullScreenLoader(modifier = Modifier.fillMaxSize())
        // Only Medium width gets the grid; Compact and Expanded widths both fall through to the
        // single column.
        orientation == WindowWidthSizeClass.Medium -> ProductsCategoriesLandscapeContent(
            state = state,
            onCategorySelected = viewModel::onCategorySelected
        )
        else -> ProductsCategoriesPortraitContent(
            state = state,
            onCategorySelected = viewModel::onCategorySelected
        )
    }
}

@Composable
fun ProductsCategoriesPortraitContent(
    modifier: Modifier = Modifier,
    state: ProductsCategoriesState,
    onCategorySelected: (Long) -> Unit
) {
    // Unlike the grid, this has no fillMaxSize, so the column's size comes from the caller's
    // modifier or from its content.
    LazyColumn(
        modifier = modifier
            .semantics { isTraversalGroup = true }
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header item has no key and always stays first, ahead of the id-keyed category items.
        item {
            val dimen = MaterialTheme.dimens
            Text(
                text = state.subtitle,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(dimen.medium)
            )
        }
        // Ids must be unique, because the lazy list throws when two items share a key.
        items(
            count = state.categories.size,
            key = { index -> state.categories[index].id }
        ) { index ->
            val dimen = MaterialTheme.dimens
            CategoryCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(250.dp)
                    .padding(vertical = dimen.small),
                category = state.categories[index],
                onCategorySelected = onCategorySelected
            )
        }
    }
}

@Composable
fun ProductsCategoriesLandscapeContent(
    modifier: Modifier = Modifier,
    state: ProductsCategoriesState,
    onCategorySelected: (Long) -> Unit
) {
    // Two fixed columns: for example, five categories give three rows under the header, and the
    // last row holds one card.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier
            .semantics { isTraversalGroup = true }
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Center,
        horizontalArrangement = Arrangement.Center
    ) {
        // Spanning both columns puts the subtitle alone on the first row, above the cards.
        item(span = { GridItemSpan(2) }) {
            val dimen = MaterialTheme.dimens
            Text(
                text = state.subtitle,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(dimen.large)
            )
        }
        items(
            count = state.categories.size,
            key = { index -> state.categories[index].id }
        ) { index ->
            val dimen = MaterialTheme.dimens
            // Cards here are taller than in portrait (280 dp against 250 dp) and padded on both
            // axes, so neighbouring cells keep a gap.
            CategoryCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(280.dp)
                    .padding(horizontal = dimen.small)
                    .padding(vertical = dimen.small),
                category = state.categories[index],
                onCategorySelected = onCategorySelected
            )
        }
    }
}

@Composable
fun CategoryCard(
    modifier: Modifier = Modifier,
    category: UIProductCategory,
    onCategorySelected: (Long) -> Unit
) {
    // The whole box is the click target. The test tag is the category name, so tests find cards by
    // name, and categories with equal names share a tag.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onCategorySelected(category.id) }
            .testTag(category.name),
        contentAlignment = Alignment.Center
    ) {
        // The image is drawn first so the name lies on top of it; Crop fills the box and trims
        // whatever overflows.
        coilImage(
            model = category.imageUrl,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The name uses the surface colour over the image and sits at the bottom centre of the
        // box.
        Text(
            text = category.name,
            modifier = Modifier.align(Alignment.BottomCenter),
            color = MaterialTheme.colorScheme.surface,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center
        )
    }
}
