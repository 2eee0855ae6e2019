/*
 * Draws the scrollable detail screen for a flash-sale product from one state object and sends
 * every user action out through callbacks. Data flows one way: values are read from `state`, and
 * taps, size picks, quantity changes and pager moves go to the caller, which has to supply a new
 * state before the screen changes. The top block is a square media pager with overlays on it.
 * Below it come the name and prices, the size and quantity pickers, some optional sections and the
 * info cards. A campaign countdown closes the screen when one is present.
 */
package flashsale.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.media3.exoplayer.ExoPlayer

import com.norsania.br.R

import app.flashsale.detail.UIFlashsaleProductDetailState as FlashSaleProductDetailState
import app.discount.DiscountTag
import app.calmelia.CalmeLiaBox as SizeRecommendedBox
import app.stock.StockLeftBox
import flashsale.components.MoreInfoCard
import productcomponents.DeliveryDetailsCard as ProductAttributesCard
import productcomponents.ProductName as ProductBrandName
import productcomponents.DescriptionCard
import app.productdetail.UIProductOption
import productcomponents.ProductPricesSection
import productcomponents.ReturnDetailsCard
import pager.DotsHorizontalPager as NorsaniaHorizontalPager
import pager.NorsaniaHorizontalPagerState
import app.sizeselector.SizeSelector
import app.sizeselector.SizeSelectorState
import app.player.VideoPlayerView
import app.ui.theme.Highlight
import app.ui.theme.spacing
import images.coilImage as NorsaniaCoilImage
import quantityselector.QuantitySelector
import ui.graphics.UiText

/**
 * Apart from the scroll position and the remembered video players, everything shown comes from
 * `state`, so the parameters and the callbacks form the screen's whole contract with its caller.
 */
@Composable
fun FlashsaleProductDetailContent(
    modifier: Modifier = Modifier,
    state: FlashSaleProductDetailState,
    onImageIndexSelected: (Int) -> Unit,
    onSelectSize: (UIProductOption) -> Unit,
    onQuantityChange: (Int) -> Unit,
    onClickShare: () -> Unit,
    onCalmeLiaTableClicked: () -> Unit,
    onCalmeLiaFittingRoomClicked: () -> Unit,
    obtainVideoPlayer: (String) -> ExoPlayer,
    onImagePageChange: (Int) -> Unit,
    onDisposeVideoPlayer: () -> Unit,
) {

    // The whole column scrolls as one unit. Because of that, the pager and the cards scroll
    // together and none of them stays fixed.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Box stacks its children in declaration order, so the out-of-stock label, the discount
        // tag and the share button are drawn on top of the pager.
        Box(
            modifier = Modifier.padding(MaterialTheme.spacing.extraSmall),
        ) {

            // The page count comes from the selected variation's images. It drops to 0 when there
            // is no selected variation or it has no image list.
            NorsaniaHorizontalPager(
                modifier = Modifier
                    .aspectRatio(1f)
                    .fillMaxWidth(),
                state = NorsaniaHorizontalPagerState(count = state.selectedVariationState?.images?.size ?: 0),
                onPageChange = onImagePageChange,
            ) { index ->
                val image = state.selectedVariationState?.images?.get(index).orEmpty()
                // The check is a case-sensitive suffix test. For example, "clip.mp4" plays as a
                // video, while "clip.MP4" or a URL with a query string after ".mp4" is loaded as
                // an image.
                if (image.endsWith(".mp4")) {
                    // The player is obtained once per video URL on this page and kept across
                    // recompositions
                    val player = remember(image) {
                        // Because `image` is the key, a different URL arriving at the same page
                        // index calls `obtainVideoPlayer` again for that URL.
                        obtainVideoPlayer(image)
                    }
                    // The dispose callback carries no URL or index, so the caller can't tell from
                    // its arguments which page's player is being disposed.
                    VideoPlayerView(
                        modifier = Modifier.fillMaxWidth(),
                        exoPlayer = player,
                        onDispose = onDisposeVideoPlayer,
                    )
                } else {
                    // A tap reports the page index, not the URL, so the caller has to map the
                    // index back to its own image list.
                    NorsaniaCoilImage(
                        model = image,
                        onClick = { onImageIndexSelected(index) },
                    )
                }
            }

            // The label is pinned to the top-left corner of the media box.
            if (state.outOfStock) {
                Text(
                    text = stringResource(id = R.string.out_of_stock),
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.inverseSurface)
                        .padding(
                            horizontal = MaterialTheme.spacing.small,
                            vertical = MaterialTheme.spacing.small,
                        )
                        .align(Alignment.TopStart),
                    color = MaterialTheme.colorScheme.inverseOnSurface,
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                )
            }

            // With no selected variation, the discount counts as 0 and the tag is hidden.
            val discount = state.selectedVariationState?.discount ?: 0
            // The test is strictly greater than 1, so discounts of 0 and 1 both hide the tag. For
            // example, 1 shows nothing and 15 shows the formatted `discount_amount` text.
            if (discount > 1) {
                DiscountTag(
                    modifier = Modifier
                        .align(Alignment.BottomStart),
                    discount = UiText.ResourceText(R.string.discount_amount, discount),
                )
            }

            // Sits in the top-right corner with a white container, so it stays visible over any
            // image.
            IconButton(
                onClick = onClickShare,
                modifier = Modifier
                    .padding(MaterialTheme.spacing.medium)
                    .align(Alignment.TopEnd),
                colors = IconButtonDefaults.iconButtonColors(containerColor = Color.White),
            ) {
                // contentDescription is null, so the icon carries no spoken label of its own.
                Icon(
                    imageVector = Icons.Default.Share,
                    contentDescription = null,
                )
            }

        }

        // Holds the brand and name on the left and the prices on the right.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = MaterialTheme.spacing.medium,
                    vertical = MaterialTheme.spacing.medium,
                )
                .fillMaxWidth(),
        ) {
            // With weight 1f, the name takes whatever width is left after the price section has
            // been measured.
            ProductBrandName(
                modifier = Modifier.weight(1f),
                brand = state.brand,
                name = state.name,
            )

            // Each value has its own fallback when no variation is selected: 0.0 for the price, an
            // empty annotated string for the formatted price, and empty text for the installments
            // string, which goes in through the `discount` argument.
            ProductPricesSection(
                price = state.selectedVariationState?.oldPrice ?: 0.0,
                priceFormatted = state.selectedVariationState?.buildPriceText() ?: AnnotatedString(""),
                discount = state.selectedVariationState?.installments ?: "",
            )
        }

        /** Select size section */
        SizeSelector(
            modifier = Modifier
                .padding(MaterialTheme.spacing.medium)
                .fillMaxWidth(),
            state = SizeSelectorState(
                title = UiText.ResourceText(R.string.select_size),
                sizes = state.sizeVariations,
            ),
            onSelectSize = onSelectSize,
        )

        /** Select quantity section */
        Text(
            text = stringResource(R.string.select_quantity),
            modifier = Modifier
                .padding(
                    horizontal = MaterialTheme.spacing.large,
                    vertical = MaterialTheme.spacing.small,
                )
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium,
        )

        // Centers the quantity picker and the optional stock box on the same vertical line.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The shown quantity always comes from `state.quantity`. A change only appears after
            // the caller updates the state.
            QuantitySelector(
                modifier = Modifier
                    .padding(MaterialTheme.spacing.medium),
                state = state.quantity,
                onQuantityChange = onQuantityChange,
            )

            // When `stockLeft` is null, both the spacer and the stock box are left out, so the
            // picker sits alone.
            state.stockLeft?.let { stockLeft ->
                Spacer(
                    modifier = Modifier.width(MaterialTheme.spacing.medium),
                )
                // Repeats the row's vertical centering on the box itself.
                StockLeftBox(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    stockLeft = stockLeft,
                )
            }
        }

        // The size recommendation box is shown only when its state exists. Its two taps go
        // straight to the caller.
        state.sizeRecommendedBoxState?.let { view ->
            SizeRecommendedBox(
                state = view,
                onTableClicked = onCalmeLiaTableClicked,
                onFittingRoomClicked = onCalmeLiaFittingRoomClicked,
            )
        }

        // The subtitle comes straight from `state.deliveryDates`.
        DeliveryDatesCard(
            modifier = Modifier
                .padding(
                    horizontal = MaterialTheme.spacing.medium,
                    vertical = MaterialTheme.spacing.small,
                ),
            subtitle = state.deliveryDates,
        )

        // Shows `state.info` in the shared card padding.
        MoreInfoCard(
            modifier = Modifier
                .padding(
                    horizontal = MaterialTheme.spacing.medium,
                    vertical = MaterialTheme.spacing.small,
                ),
            moreInfoContent = state.info,
        )

        // Shows `state.description` with the same padding as the cards around it.
        DescriptionCard(
            modifier = Modifier
                .padding(
                    horizontal = MaterialTheme.spacing.medium,
                    vertical = MaterialTheme.spacing.small,
                ),
            descriptionContent = state.description,
        )

        // This card takes only a modifier, so nothing in `state` changes what it shows.
        ProductAttributesCard(
            modifier = Modifier
                .padding(
                    horizontal = MaterialTheme.spacing.medium,
                    vertical = MaterialTheme.spacing.small,
                ),
        )

        // Like the card above, it reads nothing from `state`.
        ReturnDetailsCard(
            modifier = Modifier
                .padding(
                    horizontal = MaterialTheme.spacing.medium,
                    vertical = MaterialTheme.spacing.small,
                ),
        )

        // The heading and the value appear only as a pair, when a remaining time exists.
        // `Alignment.Start` overrides the column's centered alignment for both of them.
        state.campaignRemainingTime?.let { campaignRemainingTime ->
            Text(
                text = stringResource(id = R.string.product_detail_end_time),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(
                        horizontal = MaterialTheme.spacing.medium,
                        vertical = MaterialTheme.spacing.small,
                    ),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium,
            )

            // The UiText is resolved to a string during composition and drawn in the Highlight
            // color to set it apart from its heading.
            Text(
                text = campaignRemainingTime.asString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(
                        horizontal = MaterialTheme.spacing.medium,
                        vertical = MaterialTheme.spacing.small,
                    ),
                color = Highlight,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
