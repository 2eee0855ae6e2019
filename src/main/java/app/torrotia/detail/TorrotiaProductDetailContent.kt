/*
 * Builds a vertically scrolling product detail screen from one state object, top to bottom:
 * images, an optional promo banner, the name with a share icon, price and quantity, the seller
 * line, size and color pickers, a size recommendation box, description, specifications, delivery
 * date lookup, delivery and return cards, and related products. The function remembers only the
 * scroll position. Every user action goes straight to a lambda from the caller, so selections,
 * quantity and delivery results show up only when the caller passes a new state. Optional sections
 * appear or hide based on nullable fields and list sizes in that state.
 */
package app.torrotia.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.norsania.br.R

import app.torrotia.productdetail.UITorrotiaProductDetailState as ProductDetailState
import ui.radiobutton.RadioButtonColor as ColorSelectorItem
import app.delivery.DeliveryDates
import app.productdetail.UIProductColor as ProductColor
import app.productdetail.UIProductOption
import app.product3.ProductItemState
import app.product3.ProductVariationState
import app.calmelia.CalmeLiaBox as SizeRecommendedBox
import app.sizeselector.SizeSelectorRedesign
import app.sizeselector.SizeSelectorState
import app.ui.theme.DividerColor as DividerGray
import app.ui.theme.TextGray
import app.ui.theme.spacing
import productcomponents.DescriptionCard as ProductDescriptionCard
import productcomponents.DeliveryDetailsCard as ProductFooter
import productcomponents.ProductPricesSectionRedesign as ProductPricesRedesign
import productcomponents.ReturnDetailsCard
import productcomponents.ShareIconBox as ShareIcon
import productcomponents.SpecificationsCard
import quantityselector.QuantitySelector
import relatedproducts.RelatedProductsCarousel
import ui.graphics.UiText

/**
 * The warnings are silenced rather than the function being split, since it is one linear
 * composition with several conditional sections.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun TorrotiaProductDetailContentRedesign(
    modifier: Modifier = Modifier,
    state: ProductDetailState,
    onImageIndexSelected: (Int) -> Unit,
    onSelectSize: (UIProductOption) -> Unit,
    onSelectColor: (ProductColor) -> Unit,
    onQuantityChange: (Int) -> Unit,
    onAddToCartClicked: (ProductItemState, ProductVariationState?) -> Unit,
    onClickProduct: (ProductItemState) -> Unit,
    onClickShare: () -> Unit,
    onCalmeLiaTableClicked: () -> Unit,
    onCalmeLiaFittingRoomClicked: () -> Unit,
    onCepChanged: (String) -> Unit,
    onCalculate: () -> Unit,
    widthSizeClass: WindowWidthSizeClass,
) {
    // The whole page scrolls as one unit. rememberScrollState keeps the offset across
    // recompositions caused by new state.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The page-change callback is an empty lambda, so swiping between images reports nothing
        // to the caller. Only onImageIndexSelected is forwarded.
        ProductImagesRedesign(
            images = state.images,
            onImageIndexSelected = onImageIndexSelected,
            onPageChanged = { _: Int -> },
        )
        // The banner is drawn only when promoTag is non-null. Its rounded bottom corners let it
        // hang under the images, and the text is cut to two lines with an ellipsis.
        state.promoTag?.let { metadata ->
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp))
                    .background(MaterialTheme.colorScheme.secondaryContainer),
            ) {
                Text(
                    text = metadata.asString(),
                    modifier = Modifier.fillMaxWidth().padding(MaterialTheme.spacing.small),
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
                )
            }
        }
        Row(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.spacing.large, vertical = MaterialTheme.spacing.medium)
                .fillMaxWidth(),
        ) {
            // The name is parsed as HTML, so markup in it renders as styling instead of raw tags.
            // weight(1f) gives the name the width left after the share icon, which keeps the icon
            // at the row's end.
            Text(
                text = AnnotatedString.fromHtml(state.name),
                modifier = Modifier.padding(end = MaterialTheme.spacing.medium).weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleMedium,
            )
            // The click handler sits on the modifier passed into the icon, so the icon's own
            // bounds are the tap target.
            ShareIcon(modifier = Modifier.clickable { onClickShare() }.align(Alignment.CenterVertically))
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.large, vertical = MaterialTheme.spacing.extraSmall),
        ) {
            // Every price value comes from selectedVariationState. With no selected variation it
            // falls back to 0.0 old price, empty price text, empty installments and 0 discount, so
            // the section renders blank values instead of failing. The arguments are positional,
            // so their order must match the callee.
            ProductPricesRedesign(
                Modifier.weight(1f),
                state.selectedVariationState?.oldPrice ?: 0.0,
                state.selectedVariationState?.buildPriceText() ?: AnnotatedString(""),
                state.selectedVariationState?.installments ?: "",
                state.selectedVariationState?.discount ?: 0,
            )
            // The selector shows state.quantity and reports changes through onQuantityChange. The
            // shown number changes only after the caller updates the state.
            QuantitySelector(Modifier, state.quantity, onQuantityChange)
        }
        // The seller line is capped at two lines. Its bottom padding, plus the divider's top
        // padding, separates the purchase area from the option pickers.
        Text(
            text = state.deliveredBy,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = MaterialTheme.spacing.large,
                    top = MaterialTheme.spacing.small,
                    end = MaterialTheme.spacing.large,
                    bottom = MaterialTheme.spacing.medium,
                ),
            color = TextGray,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium,
        )
        HorizontalDivider(
            modifier = Modifier.padding(
                start = MaterialTheme.spacing.large,
                top = MaterialTheme.spacing.medium,
                end = MaterialTheme.spacing.large,
                bottom = MaterialTheme.spacing.small,
            ),
            thickness = 1.dp,
            color = DividerGray,
        )
        // The size picker appears when there is at least one option variation, so a single-size
        // product still shows it.
        if (state.optionVariations.size > 0) {
            Text(
                text = state.optionVariationsName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.spacing.large, vertical = MaterialTheme.spacing.extraSmall),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall,
            )
            // A new SizeSelectorState is built on each recomposition from the select_size label
            // and the current option list. Selection is reported through onSelectSize.
            SizeSelectorRedesign(
                Modifier.padding(horizontal = MaterialTheme.spacing.large),
                SizeSelectorState(UiText.ResourceText(R.string.select_size), state.optionVariations),
                onSelectSize,
            )
        }
        // The color picker needs more than one color. A product with exactly one color shows no
        // picker, unlike sizes, which show with one entry.
        if (state.colorVariations.size > 1) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MaterialTheme.spacing.large,
                        top = MaterialTheme.spacing.extraSmall,
                        end = MaterialTheme.spacing.large,
                        bottom = MaterialTheme.spacing.medium,
                    ),
            ) {
                // The header fills the select_color_value format with the selected variation's
                // color, or an empty string when nothing is selected.
                Text(
                    text = UiText.ResourceText(
                        R.string.select_color_value,
                        state.selectedVariationState?.color ?: "",
                    ).asString(),
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleSmall,
                )
                Box(modifier = Modifier.fillMaxWidth()) {
                    // A LazyRow scrolls horizontally when the swatches overflow the width. Items
                    // sit 1dp apart, aligned to the start.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(1.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Items are keyed by color name, and LazyRow requires unique keys, so two
                        // colors with the same name in one list would fail. Disabled colors are
                        // still shown but not enabled, and a click passes the whole color object
                        // to onSelectColor.
                        items(state.colorVariations, key = { color -> color.name }) { color ->
                            ColorSelectorItem(
                                icon = color.icon,
                                selected = color.selected,
                                enabled = !color.disabled,
                                onClick = { onSelectColor(color) },
                            )
                        }
                    }
                }
            }
        }
        // The recommendation box appears only when its state is non-null. It gets both the table
        // and fitting-room callbacks.
        state.sizeRecommendedBoxState?.let { sizeRecommendedBox ->
            SizeRecommendedBox(
                Modifier.padding(horizontal = MaterialTheme.spacing.large, vertical = MaterialTheme.spacing.medium),
                sizeRecommendedBox,
                onCalmeLiaTableClicked,
                onCalmeLiaFittingRoomClicked,
            )
        }
        // The description card is always shown, even when the description is empty.
        ProductDescriptionCard(
            Modifier.padding(horizontal = MaterialTheme.spacing.large, vertical = MaterialTheme.spacing.small),
            state.description,
        )
        // Specifications show only when the list is non-empty. This card uses medium horizontal
        // padding, where its neighbours use large.
        if (state.specifications.isNotEmpty()) {
            SpecificationsCard(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small),
                specifications = state.specifications,
            )
        }
        // Postal code edits go to onCepChanged and the calculate action goes to onCalculate. The
        // box only displays deliveryDatesState, so results appear once the caller supplies them.
        DeliveryDates(
            Modifier.padding(horizontal = MaterialTheme.spacing.large, vertical = MaterialTheme.spacing.medium),
            state.deliveryDatesState,
            onCepChanged,
            onCalculate,
        )
        // The delivery card and the return card below it take only a modifier and no state from
        // this screen.
        ProductFooter(Modifier.padding(horizontal = MaterialTheme.spacing.large, vertical = MaterialTheme.spacing.small))
        ReturnDetailsCard(Modifier.padding(horizontal = MaterialTheme.spacing.large, vertical = MaterialTheme.spacing.small))
        // Related products share the add-to-cart callback and widthSizeClass with the rest of
        // the screen. Tapping one hands its id to onClickProduct.
        RelatedProductsCarousel(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.large, vertical = MaterialTheme.spacing.medium),
            state = state.relatedProductsState,
            onClickProduct = onClickProduct,
            onAddToCartClicked = onAddToCartClicked,
            layoutType = widthSizeClass,
        )
    }
}
