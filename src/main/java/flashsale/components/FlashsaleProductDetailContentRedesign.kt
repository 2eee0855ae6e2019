/*
 * Builds a scrollable flash-sale product detail screen from one state object, stacking a media
 * pager with an out-of-stock badge, a brand and share row, prices, a short description, optional
 * size selection, an optional size recommendation box and a set of information cards. Nothing here
 * changes state: every user action goes out through a callback, and the screen only reflects a
 * choice once the caller supplies new state. Media URLs ending in ".mp4" play through a player
 * that the caller creates. Other URLs load as images. The isRedesignEnabled flag hides the
 * quantity selector and the whole size selection block.
 */
package flashsale.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import com.norsania.br.R
import productcomponents.DescriptionCard as ProductDetailsCard
import productcomponents.ProductPricesSectionRedesign
import productcomponents.ReturnDetailsCard
import productcomponents.ShareIconBox
import app.flashsale.detail.UIFlashsaleProductDetailState as FlashSaleProductDetailState
import app.player.VideoPlayerView
import app.sizeselector.SizeSelectorRedesign
import app.sizeselector.SizeSelectorState
import images.coilImage
import app.text.UiTextLabel
import app.ui.theme.DescriptionTextColor
import app.ui.theme.DividerColor
import app.ui.theme.dimens
import quantityselector.QuantitySelector
import pager.DotsHorizontalPager as AppHorizontalPager
import pager.AppHorizontalPagerState
import app.calmelia.CalmeLiaBox as SizeRecommendedBox
import app.productdetail.UIProductOption
import ui.graphics.UiText
import common.placeIf as visible

/**
 * Stateless entry point: it reads everything from state and reports back through lambdas.
 * obtainVideoPlayer and onDisposeVideoPlayer form a pair. A player is requested for each video
 * page, and onDisposeVideoPlayer is handed to VideoPlayerView as its onDispose. When
 * selectedVariationState is null, each value taken from it falls back to an empty or zero default.
 */
@Composable
fun FlashsaleProductDetailContentRedesign(
    modifier: Modifier = Modifier,
    state: FlashSaleProductDetailState,
    onImageIndexSelected: (Int) -> Unit,
    onSelectSize: (UIProductOption) -> Unit,
    onQuantityChange: (Int) -> Unit,
    onClickShare: () -> Unit,
    onCalmeLiaTableClicked: () -> Unit,
    onCalmeLiaFittingRoomClicked: () -> Unit,
    obtainVideoPlayer: (url: String) -> ExoPlayer,
    onImagePageChange: (page: Int) -> Unit,
    onDisposeVideoPlayer: () -> Unit
) {
    // The whole column scrolls as one, so the pager, the prices and the cards all move together.
    // rememberScrollState keeps the scroll offset across recompositions.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box lets the out-of-stock badge below be drawn over the pager instead of stacking
        // under it.
        Box(modifier = Modifier.padding(MaterialTheme.dimens.paddingExtraSmall)) {

            // The page count is the number of images in the selected variation, or 0 when there is
            // no variation or no image list. For example, 4 URLs give pages 0 to 3. Each page
            // change is passed to onImagePageChange.
            AppHorizontalPager(
                modifier = Modifier
                    .aspectRatio(1f)
                    .fillMaxWidth(),
                state = AppHorizontalPagerState(
                    count = state.selectedVariationState?.images?.size ?: 0
                ),
                onPageChange = onImagePageChange
            ) { page ->
                val mediaUrl = state.selectedVariationState?.images?.get(page) ?: ""

                // Video entries are played inline, everything else is shown as an image
                if (mediaUrl.endsWith(".mp4")) {
                    // remember is keyed on the URL, so a new player is obtained whenever the URL
                    // at this page changes while the slot stays composed.
                    val player = remember(mediaUrl) { obtainVideoPlayer(mediaUrl) }
                    // Plays the remembered player at full width. The caller learns of teardown
                    // through onDisposeVideoPlayer.
                    VideoPlayerView(
                        modifier = Modifier.fillMaxWidth(),
                        exoPlayer = player,
                        onDispose = onDisposeVideoPlayer,
                    )
                } else {
                    // A tap reports the page index, not the URL. Tapping the third page calls
                    // onImageIndexSelected(2).
                    coilImage(
                        model = mediaUrl,
                        onClick = { onImageIndexSelected(page) },
                    )
                }
            }

            // The out-of-stock badge follows the product's stock. It is drawn after the pager inside
            // the same Box, so it sits on top of the media, pinned to the top-start corner.
            if (state.outOfStock) {
                // The first padding sets the badge's margin from the corner, outside the
                // background. The second padding sits inside the rounded background and forms the
                // pill around the text. Swapping their order would move the margin inside the
                // pill.
                Text(
                    text = stringResource(id = R.string.out_of_stock),
                    modifier = Modifier
                        .padding(
                            horizontal = MaterialTheme.dimens.paddingSmall,
                            vertical = MaterialTheme.dimens.paddingSmall
                        )
                        .background(MaterialTheme.colorScheme.inverseSurface, RoundedCornerShape(12.dp))
                        .padding(
                            horizontal = MaterialTheme.dimens.paddingSmall,
                            vertical = MaterialTheme.dimens.paddingLarge
                        )
                        .align(Alignment.TopStart),
                    color = MaterialTheme.colorScheme.inverseOnSurface,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
        // The brand takes the remaining width so the share icon always keeps its own size at the
        // end of the row.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = MaterialTheme.dimens.paddingMedium,
                    vertical = MaterialTheme.dimens.paddingSmall
                )
                .fillMaxWidth()
        ) {
            // The brand string is parsed as HTML, so markup and entities show up as styled text.
            // Long brands are cut at two lines with an ellipsis.
            Text(
                text = AnnotatedString.fromHtml(state.brand),
                modifier = Modifier
                    .padding(end = MaterialTheme.dimens.paddingSmall)
                    .weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge
            )

            // The click handler wraps the whole icon box. Vertical centering keeps the icon level
            // with the brand whether the brand takes one line or two.
            ShareIconBox(
                modifier = Modifier
                    .clickable { onClickShare() }
                    .align(Alignment.CenterVertically)
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = MaterialTheme.dimens.paddingMedium,
                    vertical = MaterialTheme.dimens.paddingLarge
                )
        ) {
            // Fields are passed as named here: oldPrice goes to price, installments to discount
            // and discount to percentOff. Without a selected variation the section gets 0.0, an
            // empty AnnotatedString, "" and 0.
            ProductPricesSectionRedesign(
                modifier = Modifier
                    .weight(1f),
                price = state.selectedVariationState?.oldPrice ?: 0.0,
                priceFormatted = state.selectedVariationState?.buildPriceText() ?: AnnotatedString(""),
                discount = state.selectedVariationState?.installments ?: "",
                percentOff = state.selectedVariationState?.discount ?: 0
            )

            // The quantity selector depends on the inverse of the redesign flag, so it is shown
            // only on the older layout. Changes go straight to onQuantityChange.
            QuantitySelector(
                modifier = Modifier.visible(!state.isRedesignEnabled),
                state = state.quantity,
                onQuantityChange = onQuantityChange
            )
        }

        // A two-line preview of the description. ProductDetailsCard further down receives the same
        // full text.
        Text(
            text = state.description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = MaterialTheme.dimens.paddingMedium,
                    top = MaterialTheme.dimens.paddingExtraLarge,
                    end = MaterialTheme.dimens.paddingMedium,
                    bottom = MaterialTheme.dimens.paddingSmall
                ),
            color = DescriptionTextColor,
            fontWeight = FontWeight.ExtraLight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall
        )

        // Separates the summary above from the selection and detail sections below. It gets extra
        // bottom padding before the next block.
        HorizontalDivider(
            modifier = Modifier.padding(
                start = MaterialTheme.dimens.paddingMedium,
                top = MaterialTheme.dimens.paddingSmall,
                end = MaterialTheme.dimens.paddingMedium,
                bottom = MaterialTheme.dimens.paddingExtraLarge
            ),
            thickness = 1.dp,
            color = DividerColor
        )

        // With the redesign on, neither the size label row nor the selector is composed. In that
        // case onSelectSize is never wired to anything on this screen.
        if (state.isRedesignEnabled.not()) {
            // Label row: the "select size" text, then a divider and the current option. The
            // divider and the option depend on the same non-null check, so they appear or
            // disappear together.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = MaterialTheme.dimens.paddingMedium,
                        vertical = MaterialTheme.dimens.paddingLarge
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.wrapContentWidth(),
                    text = stringResource(id = R.string.select_size),
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium
                )
                // Separator between the label and the selected size, shown only when a size is set
                VerticalDivider(
                    modifier = Modifier
                        .padding(
                            start = MaterialTheme.dimens.paddingSmall,
                            end = MaterialTheme.dimens.paddingExtraLarge
                        )
                        .width(1.dp)
                        .height(14.dp)
                        .visible(state.selectedVariationState?.option != null),
                    thickness = 1.dp,
                    color = DividerColor
                )
                // orEmpty turns a null option into "". The label is hidden in that case anyway by
                // the same visible condition.
                UiTextLabel(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .visible(state.selectedVariationState?.option != null),
                    text = UiText.LiteralText(state.selectedVariationState?.option.orEmpty())
                )
            }
            // A new SizeSelectorState is built from state.sizeVariations on each recomposition. A
            // tapped size goes to onSelectSize, and the selection only shows once the caller
            // updates state.
            SizeSelectorRedesign(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.dimens.paddingMedium)
                    .fillMaxWidth(),
                state = SizeSelectorState(
                    sizes = state.sizeVariations
                ),
                onSelectSize = onSelectSize
            )
        }

        // The size recommendation box appears only when sizeRecommendedBoxState is present. Its
        // table and fitting-room taps go to their own callbacks.
        state.sizeRecommendedBoxState?.let {
            SizeRecommendedBox(
                modifier = Modifier.padding(
                    horizontal = MaterialTheme.dimens.paddingMedium,
                    vertical = MaterialTheme.dimens.paddingExtraLarge
                ),
                state = it,
                onTableClicked = onCalmeLiaTableClicked,
                onFittingRoomClicked = onCalmeLiaFittingRoomClicked
            )
        }

        // Shows the full description that the text above previews in two lines.
        ProductDetailsCard(
            modifier = Modifier.padding(
                horizontal = MaterialTheme.dimens.paddingMedium,
                vertical = MaterialTheme.dimens.paddingSmall
            ),
            descriptionContent = state.description
        )

        // Shows state.deliveryDates as the subtitle of the delivery card.
        DeliveryDatesCard(
            modifier = Modifier.padding(
                horizontal = MaterialTheme.dimens.paddingMedium,
                vertical = MaterialTheme.dimens.paddingSmall
            ),
            subtitle = state.deliveryDates
        )

        // Shows state.info in the more-info card.
        MoreInfoCard(
            modifier = Modifier.padding(
                horizontal = MaterialTheme.dimens.paddingMedium,
                vertical = MaterialTheme.dimens.paddingSmall
            ),
            moreInfoContent = state.info
        )

        // This card takes no state from this screen, so it is built the same way for every
        // product.
        ReturnDetailsCard(
            modifier = Modifier.padding(
                horizontal = MaterialTheme.dimens.paddingMedium,
                vertical = MaterialTheme.dimens.paddingSmall
            )
        )
    }
}
