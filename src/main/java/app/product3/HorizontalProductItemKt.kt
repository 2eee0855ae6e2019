/*
 * Renders one product as a horizontal card, with an image pager on the left and the product's
 * details on the right. A local selectedVariation state starts from state.selectedVariation. The
 * ColorVariationsRow at the bottom changes it, and the image pager, price block and add-to-cart
 * button read it, so picking a color updates all three. A tap anywhere on the card calls
 * onClickProduct. The cart icon passes the currently selected variation to onClickAddToCart.
 * Optional pieces such as the stock badge, discount pill, old price and installments are hidden
 * through placeIf instead of being left out of the composition.
 */
package app.product3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import images.coilImage as CoilImage
import app.icons.drawIcon as ImageIcon
import ui.graphics.AppIcons
import common.placeIf
import app.price.PriceParser.formatPrice
import pager.DotsHorizontalPager as ImagePager
import pager.DotsHorizontalPagerState
import app.ui.theme.DiscountTextColor as DiscountColor
import app.ui.theme.OriginalPriceColor
import app.ui.theme.spacing

@Composable
fun HorizontalProductItem(
    state: ProductItemState,
    modifier: Modifier = Modifier,
    isLuxury: Boolean,
    onClickProduct: () -> Unit,
    onClickAddToCart: (ProductVariationState) -> Unit
) {
    // Variation currently shown, reset whenever the product's variation id changes
    var selectedVariation by remember(state.variationId) {
        // Because the key is only variationId, a new state that keeps the same id but carries a
        // different selectedVariation does not replace the user's current pick.
        mutableStateOf(state.selectedVariation)
    }

    // Clicks on the card are handled by this clickable. The inner cart icon has its own clickable,
    // which takes taps on the icon, so those taps do not reach onClickProduct.
    Card(
        modifier = modifier
            .padding(2.dp)
            .testTag("product_item_list_view")
            .clickable { onClickProduct() }
            .fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // The weights 0.8 and 1 split the width left after the 8.dp gap. The image column gets
        // 0.8/1.8, about 44 percent, and the details column gets about 56 percent.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Column(
                modifier = Modifier
                    .weight(0.8f)
                    .wrapContentHeight()
            ) {
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                ) {
                    // With a promo tag, only the top corners are rounded, so the image's lower
                    // edge sits flush against the FeaturedPromoTag placed under this box. The
                    // overlay below reuses this shape so its corners match the clipped image.
                    val imageShape = if (state.promoTag == null) {
                        // normal card
                        RoundedCornerShape(12.dp)
                    } else {
                        // featured product card
                        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                    }

                    // The pager state is rebuilt only when the image count or the stock flag
                    // changes. Switching to a variation with the same number of images keeps the
                    // existing state object, while going from 3 images to 5 creates a new one. An
                    // out-of-stock product gets a pager that the user cannot swipe.
                    val pagerState = remember(
                        selectedVariation.images.size,
                        state.isOutOfStock
                    ) {
                        DotsHorizontalPagerState(
                            count = selectedVariation.images.size,
                            userScrollEnabled = !state.isOutOfStock
                        )
                    }

                    // The page callback is empty, so page changes are tracked only inside
                    // pagerState.
                    ImagePager(
                        state = pagerState,
                        onPageChange = {}
                    ) { index ->
                        val imageModifier = Modifier
                            .clip(imageShape)
                            .aspectRatio(1f)

                        // The description numbers images from 1. For example, index 0 for brand
                        // "Acme" and name "Lamp" gives "Acme - Lamp image 1".
                        CoilImage(
                            modifier = imageModifier,
                            model = selectedVariation.images[index],
                            contentScale = ContentScale.Crop,
                            contentDescription = "${state.brand} - ${state.name} image ${index + 1}",
                            maxHeight = 200.dp,
                        )
                    }

                    // The badge is hidden when stockLeft is null. The 0 passed in that case is
                    // only there to satisfy the non-null parameter and is never seen. Pulsing is
                    // turned on for luxury items.
                    StockAlertBadge(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .placeIf(state.stockLeft != null),
                        quantity = state.stockLeft ?: 0,
                        pulse = isLuxury,
                    )

                    // matchParentSize sizes the overlay to the Box after the pager is measured, so
                    // it covers the image area without making the Box any larger.
                    OutOfStockOverlay(
                        modifier = Modifier
                            .matchParentSize()
                            .placeIf(state.isOutOfStock),
                        shape = imageShape
                    )
                }

                // Copying into a local val lets Kotlin smart-cast promoTag to non-null for the
                // call below, which it will not do for a property read through state.
                val promoTag = state.promoTag
                if (promoTag != null) {
                    FeaturedPromoTag(
                        modifier = Modifier.fillMaxWidth(),
                        content = promoTag
                    )
                }
            }

            // fillMaxHeight lets this column stretch to the height of the Row, which is usually
            // set by the square image on the left.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = state.brand,
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium
                )

                Text(
                    text = state.name,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )

                Row(
                    modifier = Modifier.padding(end = MaterialTheme.spacing.small),
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                    ) {
                        // Any nonzero discount shows the pill. For example, 15 renders "15% OFF",
                        // while 0 hides it.
                        val hasDiscount = selectedVariation.discount != 0
                        // An oldPrice of 0 or less hides the struck-through original price, so a
                        // variation with no previous price shows only its current price.
                        val hasOriginalPrice = selectedVariation.oldPrice > 0

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = formatPrice(selectedVariation.oldPrice),
                                modifier = Modifier.placeIf(hasOriginalPrice),
                                color = OriginalPriceColor,
                                textDecoration = TextDecoration.LineThrough,
                                style = MaterialTheme.typography.bodySmall
                            )

                            // placeIf is applied before background and padding, so when hidden the
                            // whole pill, not only its text, is left out.
                            Text(
                                text = "${selectedVariation.discount}% OFF",
                                modifier = Modifier
                                    .placeIf(hasDiscount)
                                    .background(DiscountColor, RoundedCornerShape(12.dp))
                                    .padding(horizontal = MaterialTheme.spacing.small),
                                color = Color.White,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A price of 0.0 or below hides the bold current price entirely,
                            // rather than showing a formatted zero.
                            Text(
                                text = formatPrice(selectedVariation.price),
                                modifier = Modifier.placeIf(selectedVariation.price > 0.0),
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleLarge.copy(fontSize = 18.sp)
                            )

                            // The featured label shows only when its text is not empty. placeIf
                            // comes after the start padding here, so the hide applies to the text
                            // within that padding.
                            Text(
                                text = selectedVariation.featuredLabel,
                                modifier = Modifier
                                    .padding(start = 4.dp)
                                    .placeIf(selectedVariation.featuredLabel.isNotEmpty()),
                                color = DiscountColor,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }

                        // Installment text is shown as given, on one line, and only when it is not
                        // empty.
                        Text(
                            text = selectedVariation.installments,
                            modifier = Modifier
                                .fillMaxWidth()
                                .placeIf(selectedVariation.installments.isNotEmpty()),
                            fontWeight = FontWeight.Normal,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }

                    // placeIf comes first, so the whole cart button, including its shadow and
                    // background, is hidden for out-of-stock products. Clipping comes before the
                    // outer extraSmall padding, so the shadow drawn inside that padding stays
                    // within the clipped area.
                    Box(
                        modifier = Modifier
                            .placeIf(!state.isOutOfStock)
                            .clip(ShapeDefaults.Medium)
                            .padding(MaterialTheme.spacing.extraSmall)
                            .shadow(elevation = 2.dp, shape = ShapeDefaults.Medium)
                            .background(MaterialTheme.colorScheme.surface, ShapeDefaults.Medium)
                            .padding(MaterialTheme.spacing.small),
                        contentAlignment = Alignment.Center
                    ) {
                        // The click target is only the 36.dp icon, not the padded box around it.
                        // The lambda reads selectedVariation when it is tapped, so it sends the
                        // color chosen last.
                        ImageIcon(
                            modifier = Modifier
                                .size(36.dp)
                                .clickable { onClickAddToCart(selectedVariation) },
                            icon = AppIcons.addToCart,
                            contentDescription = "Add to cart"
                        )
                    }
                }

                // The row is shown only when there are at least two unique colors, because a
                // single color leaves nothing to choose. A selection writes selectedVariation,
                // which recomposes the prices and images. The pager state is recreated only if the
                // new variation's image count differs from the old one.
                ColorVariationsRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .placeIf(state.uniqueColorVariations.size > 1),
                    colorVariations = state.uniqueColorVariations,
                    selectedVariation = selectedVariation,
                    onVariationSelected = {
                        selectedVariation = it
                    }
                )
            }
        }
    }
}
