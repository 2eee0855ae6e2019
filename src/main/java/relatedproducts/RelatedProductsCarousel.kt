/*
 * Shows a loading spinner and, when there are products, a titled horizontal row of product cards.
 * Each card is sized so that a width-class-dependent number of cards fits across the screen. The
 * spinner and the product row are checked separately, so both can appear at once while a reload is
 * in progress. Card clicks pass the clicked product, and the chosen variation for add-to-cart, to
 * the caller's callbacks.
 */
package relatedproducts

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.product3.ProductItem
import app.product3.ProductItemState
import app.product3.ProductVariationState
import app.ui.theme.AccentColor as ProgressIndicatorColor
import app.ui.theme.spacing

/**
 * Nothing is drawn when the state is not loading and its product list is empty.
 */
@Composable
fun RelatedProductsCarousel(
    modifier: Modifier = Modifier,
    state: RelatedProductsCarouselState,
    textAlign: TextAlign = TextAlign.Start,
    onClickProduct: (ProductItemState) -> Unit,
    onAddToCartClicked: (ProductItemState, ProductVariationState?) -> Unit,
    layoutType: WindowWidthSizeClass
) {
    // This is the whole screen's width from the configuration, not the measured width of the
    // carousel, so card widths assume the carousel spans the screen.
    val containerWidth = LocalConfiguration.current.screenWidthDp.dp
    // Any size class other than the three listed falls back to two columns. For example, with 16dp
    // contentPadding and 8dp itemSpacing, a 400dp Compact screen gives (400 - 32 - 8) / 2 = 180dp
    // per card.
    val columns = when (layoutType) {
        WindowWidthSizeClass.Compact -> 2
        WindowWidthSizeClass.Medium -> 3
        WindowWidthSizeClass.Expanded -> 5
        else -> 2
    }
    // Width of one product so that the given number of columns fits the screen
    val productWidth =
        (containerWidth - MaterialTheme.spacing.contentPadding * 2 - MaterialTheme.spacing.itemSpacing * (columns - 1)) / columns

    // This is deliberately not an else-branch of the product check below, so existing products
    // stay visible under the spinner.
    if (state.loading) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(30.dp),
                color = ProgressIndicatorColor,
                strokeWidth = 3.dp,
                strokeCap = StrokeCap.Round
            )
        }
    }

    // An empty list hides the title as well, so no header is left without items.
    if (state.products.isNotEmpty()) {
        Column(
            modifier = modifier
                .fillMaxWidth(),
        ) {
            Text(
                text = state.title.asString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = MaterialTheme.spacing.itemSpacing),
                fontWeight = FontWeight.Bold,
                textAlign = textAlign,
                style = MaterialTheme.typography.titleMedium,
            )
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing)
            ) {
                // Keys are productIds, so each productId must be unique in the list; Compose
                // rejects duplicate keys in a lazy list.
                items(
                    count = state.products.size,
                    key = { index -> state.products[index].productId }
                ) { index ->
                    val product = state.products[index]
                    // The add-to-cart callback always forwards a selected variation here, even
                    // though the outer callback's variation parameter is nullable.
                    ProductItem(
                        state = product,
                        modifier = Modifier.width(productWidth),
                        showBadge = false,
                        onClickProduct = {
                            onClickProduct(product)
                        },
                        onClickAddToCart = { variationSelected: ProductVariationState ->
                            onAddToCartClicked(product, variationSelected)
                        }
                    )
                }
            }
        }
    }
}
