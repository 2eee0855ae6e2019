/*
 * Renders one product card: an image carousel with a stock badge and an out-of-stock overlay, an
 * optional promo banner, an optional add-to-cart button, the brand and name, the price lines and a
 * row of color variations. The card keeps one piece of local state, the selected variation, seeded
 * from state.selectedVariation. Images, prices, discount, featured label and installments are read
 * from that variation, while brand, name, stock, promo and button come from the product-level
 * state. Picking a color replaces the selected variation, which redraws the carousel and price
 * area, and the add-to-cart callback receives that same variation.
 */
package app.product3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import pager.DotsHorizontalPager as Carousel
import pager.DotsHorizontalPagerState

import app.buttons.AppButton as AddToCartButton

import common.placeIf as visible

import app.ui.theme.DiscountTextColor as DiscountColor
import app.ui.theme.OriginalPriceColor
import app.ui.theme.spacing

import app.price.PriceParser.formatPrice

import images.coilImage as RemoteImage

/**
 * showBadge is passed straight to StockAlertBadge. onClickAddToCart receives the variation
 * selected at the moment of the tap, which can differ from state.selectedVariation once the user
 * has picked another color.
 */
@Composable
fun ProductItem(
    state: ProductItemState,
    modifier: Modifier = Modifier,
    showBadge: Boolean,
    onClickProduct: () -> Unit,
    onClickAddToCart: (ProductVariationState) -> Unit
) {
    // The selected variation is reset whenever the product changes
    var selectedImageState by remember(state.productId) {
        // Only onVariationSelected below writes this state. Because productId is the only key, a
        // new state with the same productId but a different selectedVariation keeps the selection
        // the user already made.
        mutableStateOf(state.selectedVariation)
    }
    // Padding comes before clickable, so the outer margin is not part of the tappable area. The
    // test tag lets UI tests find this card.
    Card(
        modifier = modifier
            .padding(MaterialTheme.spacing.medium)
            .testTag("product_item_new")
            .clickable { onClickProduct() },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the top corners are rounded when the banner sits below the images
            val imageShape = if (state.promoTag == null) {
                RoundedCornerShape(12.dp)
            } else {
                RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            }
            // The Box stacks its children in order, so the badge and overlay declared after the
            // carousel are drawn on top of the images.
            Box(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
                // The pager state is rebuilt only when the image count or the stock flag changes.
                // Switching from one 3-image variation to another keeps the current page, for
                // example page 2 now shows the new variation's third image. Out-of-stock items
                // cannot be swiped.
                val carouselState = remember(selectedImageState.images.size, state.isOutOfStock) {
                    DotsHorizontalPagerState(
                        count = selectedImageState.images.size,
                        userScrollEnabled = !state.isOutOfStock
                    )
                }
                // Each page indexes the selected variation's images, so the page count must match
                // images.size, which the remember keys above guarantee. For page 0 of brand "B"
                // and name "N", the description reads "B - N imagen 1".
                Carousel(Modifier, carouselState, {}) { page ->
                    RemoteImage(
                        modifier = Modifier.aspectRatio(1f).clip(imageShape),
                        model = selectedImageState.images[page],
                        contentScale = ContentScale.Crop,
                        contentDescription = state.brand + " - " + state.name + " imagen " + (page + 1),
                        maxHeight = 200.dp
                    )
                }
                // A null stockLeft passes 0 as the count and a false condition to visible.
                StockAlertBadge(
                    Modifier.align(Alignment.TopStart).visible(state.stockLeft != null),
                    state.stockLeft ?: 0,
                    showBadge
                )
                // matchParentSize sizes the overlay to the Box without changing the Box's own
                // size. It reuses imageShape so its corners line up with the image corners.
                OutOfStockOverlay(
                    Modifier.matchParentSize().visible(state.isOutOfStock),
                    imageShape
                )
            }
            // The banner is only present when promoTag is non-null, which is the same test that
            // chose the square-bottomed imageShape.
            state.promoTag?.let { banner ->
                FeaturedPromoTag(Modifier.fillMaxWidth(), banner)
            }
            Column(
                modifier = Modifier.padding(start = 3.dp, top = 8.dp, end = 3.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // No button is drawn when state.button is null. The click reads selectedImageState
                // when the tap happens, not when the button was composed.
                state.button?.let { addToCart ->
                    AddToCartButton(
                        state = addToCart,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = MaterialTheme.spacing.medium),
                        onClick = { onClickAddToCart(selectedImageState) }
                    )
                }
                Spacer(modifier = Modifier.fillMaxWidth().height(2.dp))
                Text(
                    text = state.brand,
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge
                )
                Text(
                    text = state.name,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall
                )
                // The minimum height reserves 60 dp for the price block even when its optional
                // lines are hidden.
                Column(
                    modifier = Modifier.defaultMinSize(minHeight = 60.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Any non-zero discount counts, so a negative value also shows the chip.
                        // For example, discount 25 produces the text "25% OFF".
                        val hasDiscount = selectedImageState.discount != 0
                        // The struck-through old price depends only on oldPrice > 0 and not on
                        // hasDiscount, so it can appear without a discount chip, and the chip
                        // without an old price.
                        Text(
                            text = formatPrice(selectedImageState.oldPrice),
                            modifier = Modifier.visible(selectedImageState.oldPrice > 0),
                            color = OriginalPriceColor,
                            textDecoration = TextDecoration.LineThrough,
                            style = MaterialTheme.typography.labelMedium
                        )
                        if (hasDiscount) {
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = "${selectedImageState.discount}% OFF",
                                modifier = Modifier
                                    .background(DiscountColor, RoundedCornerShape(12.dp))
                                    .padding(horizontal = MaterialTheme.spacing.small),
                                color = Color.White,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The current price text is only made visible when the price is above
                        // zero.
                        Text(
                            text = formatPrice(selectedImageState.price),
                            modifier = Modifier.visible(selectedImageState.price > 0.0),
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleLarge.copy(fontSize = 18.sp)
                        )
                        // The featured label shares the row with the price, indented 4 dp, and
                        // uses the same color as the discount chip.
                        Text(
                            text = selectedImageState.featuredLabel,
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .visible(selectedImageState.featuredLabel.isNotEmpty()),
                            color = DiscountColor,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                    // The installments line is only made visible for a non-empty string.
                    Text(
                        text = selectedImageState.installments.ifEmpty { "" },
                        modifier = Modifier.visible(selectedImageState.installments.isNotEmpty()),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // With one variation or none there is nothing to choose, so the color row is
                    // left out.
                    if (state.variations.size > 1) {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            // Selecting a variation replaces selectedImageState. If the new
                            // variation has a different number of images, the carousel state above
                            // is rebuilt.
                            ColorVariationsRow(
                                colorVariations = state.variations,
                                selectedVariation = selectedImageState,
                                onVariationSelected = { selectedImageState = it }
                            )
                        }
                    }
                }
            }
        }
    }
}
