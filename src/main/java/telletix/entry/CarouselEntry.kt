/*
 * Renders a carousel of choice options as a horizontal pager of cards, with page indicator dots
 * below it. CarouselEntry reads the chosen option id from a ChoicesResponseSelectionsFormat
 * message and opens the pager on the page holding that option. It scales and fades each page by
 * its distance from the current one. Each card checks the same id again to draw a highlight
 * border, then builds its image area (CarouselImage) and its text and button area
 * (CarouselTextColumn). IndicatorDots shares the pager's PagerState and scrolls it through the
 * coroutine scope created in CarouselEntry.
 */
package telletix.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smi.ui.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Image
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.filehelpers.tintColorFor as iconTint
import smi.ui.theme.SmiDimens
import kotlin.math.abs

/**
 * Stacks the title and subtitle in a weighted upper column, and the action button at the bottom.
 * Arrangement.SpaceBetween pushes the button to the bottom edge of the card.
 */
@Composable
private fun CarouselTextColumn(
    interactions: TitleItem.TitleItemWithInteractions,
    modifier: Modifier,
    onSelection: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
    message: Message?
) {
    // Padding is applied on the start, top and end sides only, so the bottom TextButton sits at
    // the card's bottom edge with only its own inner spacing.
    val padding = SmiDimens.Padding.mediumSize
    Column(
        modifier = modifier.fillMaxSize().padding(start = padding, top = padding, end = padding, bottom = 0.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weight takes all the height left after the button is measured, and centers the title
        // and subtitle vertically within it.
        Column(
            modifier = Modifier.weight(1f, fill = true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This reuses the modifier passed down from CarouselEntry, so anything set on that
            // modifier also applies to this text. Long titles are cut to one line with an
            // ellipsis.
            Text(
                text = interactions.titleItem.title,
                modifier = modifier.padding(bottom = SmiDimens.Padding.small),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
            // A null subtitle renders nothing; otherwise it shows up to three lines.
            interactions.titleItem.subTitle?.let {
                Text(
                    text = it,
                    modifier = modifier,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // Only the first interaction item becomes a button, and any further items are not shown.
        // An empty list gives a card with no button.
        val titleItem = interactions.interactionItems.firstOrNull()
        titleItem?.let {
            // The button is enabled only while message is null. Once any message exists, taps no
            // longer reach onSelection.
            TextButton(
                onClick = { onSelection(titleItem) },
                modifier = modifier,
                enabled = message == null
            ) {
                // The text color follows the enabled state: primary when tappable,
                // onSurfaceVariant when disabled.
                val textColor = if (message == null) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                }
                Text(
                    text = it.titleItem.title,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Draws one fixed-size elevated card holding the image over the text column, outlined when it
 * holds the selected option.
 */
@Composable
private fun CarouselCardItem(
    size: Dp,
    modifier: Modifier,
    asset: FileAsset.ImageAsset?,
    interactions: TitleItem.TitleItemWithInteractions,
    onSelection: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
    message: Message?
) {
    // Only the first selected option counts. The id is null when message is null or its content is
    // any other format.
    val selectedOptionId =
        (message?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)?.selectedOptions?.firstOrNull()?.optionId
    // The card counts as selected when any of its interaction items carries that option id.
    val isSelected = interactions.interactionItems.any { it.optionId == selectedOptionId }
    // Unselected cards get zero width and a transparent color, so the same border modifier is used
    // in both states.
    val borderWidth = if (isSelected) SmiDimens.Border.highlighted else SmiDimens.none
    val borderColor = if (isSelected) {
        MaterialTheme.colorScheme.primary
    } else {
        Color.Transparent
    }
    // The border uses the same RoundedCornerShape(size) as the card so the outline follows its
    // corners. Because padding comes first, the border is drawn inside the padded area.
    ElevatedCard(
        modifier = Modifier
            .width(SmiDimens.Size.hugeMinus)
            .height(SmiDimens.Size.giant)
            .padding(SmiDimens.Padding.mediumSize)
            .border(borderWidth, borderColor, RoundedCornerShape(size)),
        shape = RoundedCornerShape(size),
        colors = CardDefaults
            .elevatedCardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = SmiDimens.Padding.xxSmall)
    ) {
        // The image is placed first so it sits above the text; CarouselImage fills 60% of the card
        // height.
        CarouselImage(modifier, asset, isSelected)
        CarouselTextColumn(interactions, modifier, onSelection, message)
    }
}

/**
 * Public entry point. The colors and dot size apply only to the indicator dots, and onSelection
 * receives the tapped option item.
 */
@Composable
fun CarouselEntry(
    modifier: Modifier = Modifier,
    carousel: ChoicesFormat.CarouselFormat,
    message: Message?,
    onSelection: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
    selectedColor: Color = MaterialTheme.colorScheme.primary,
    unselectedColor: Color = MaterialTheme.colorScheme.outlineVariant,
    indicatorDotsSize: Dp = 11.dp,
) {
    val items = carousel.items
    // When nothing is selected, or no page holds the id, indexOfFirst gives -1 and the pager
    // starts at page 0. For example, a selection in the third item makes page 2 the initial page.
    val selectedOptionId =
        (message?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)?.selectedOptions?.firstOrNull()?.optionId
    // This scope drives the animated scroll when a dot is tapped; IndicatorDots has none of its
    // own.
    val coroutineScope = rememberCoroutineScope()

    // Start on the page that holds the already selected option
    val pagerState =
        rememberPagerState(initialPage = carousel.items.indexOfFirst { interactions ->
            interactions.interactionItems.any { item -> item.optionId == selectedOptionId }
        }.takeIf { selectedOptionId != null && it >= 0 } ?: 0) { items.size }

    // The outer column has fixed width huge, while each card is hugeMinus wide.
    Column(Modifier.width(SmiDimens.Size.huge)) {
        Row(modifier.fillMaxWidth()) {
            // The page count comes from the items.size lambda passed to rememberPagerState.
            HorizontalPager(
                state = pagerState,
                modifier = modifier.weight(1f).semantics {
                    isTraversalGroup = true
                    role = Role.Carousel
                }
            ) { page ->
                val pageOffset = pagerState.currentPage - page + pagerState.currentPageOffsetFraction
                // Pages away from the current one shrink and fade down to 0.75
                val scale = (1f - abs(pageOffset)) * 0.25f + 0.75f

                // Scale example with no scroll fraction: the current page (offset 0) gets 1.0, a
                // neighbour (offset ±1) gets 0.75, and two pages away gets 0.5. Alpha uses the
                // same value clamped to 0..1.
                Box(
                    modifier = modifier
                        .graphicsLayer {
                            // Both axes scale by the same factor, so cards keep their proportions
                            // while shrinking.
                            scaleX = scale
                            scaleY = scale
                        }
                        .alpha(scale.coerceIn(0f, 1f))
                        .clip(RoundedCornerShape(SmiDimens.Corner.radius))
                ) {
                    // The image is looked up for each page from the carousel; a null result leads
                    // CarouselImage to show the placeholder icon.
                    val imageAsset = carousel.findImageByInteractionItem(items[page])
                    // The corner radius is passed as the size argument, which sets both the card
                    // shape and the border shape.
                    CarouselCardItem(SmiDimens.Corner.radius, modifier, imageAsset, items[page], onSelection, message)
                }
            }
        }
        // Because the dots share pagerState, they recompose as the current page changes.
        IndicatorDots(modifier, items, pagerState, selectedColor, unselectedColor, indicatorDotsSize, coroutineScope)
    }
}

/**
 * Draws one tappable circle for each page, highlighting the current page and scrolling the pager
 * to a page when its dot is tapped.
 */
@Composable
private fun IndicatorDots(
    modifier: Modifier,
    items: List<TitleItem.TitleItemWithInteractions>,
    pagerState: PagerState,
    selectedColor: Color,
    unselectedColor: Color,
    indicatorDotsSize: Dp,
    coroutineScope: CoroutineScope
) {
    // The page number shown to users is 1-based: current page index 2 of 5 items reads as page 3
    // of 5.
    val uiElementDesc = stringResource(R.string.carousel_page_indicator, pagerState.currentPage + 1, items.size)
    // Merging descendants gives the row a single accessibility description for the whole
    // indicator.
    Row(
        modifier = modifier.wrapContentWidth().fillMaxWidth().semantics(mergeDescendants = true) {
            contentDescription = uiElementDesc
        },
        horizontalArrangement = Arrangement.Center
    ) {
        // Only the index is used; the item itself determines nothing but the number of dots.
        items.forEachIndexed { index, _ ->
            val color = if (pagerState.currentPage == index) selectedColor else unselectedColor
            // Each dot gets its own 1-based description so it can be announced when it is focused.
            val dotDesc = stringResource(R.string.carousel_page_dot, index + 1, items.size)
            // Padding comes before clip and size, so the spacing stays outside the circle.
            // Clipping comes before background and clickable, so both the fill and the touch
            // ripple are circular.
            Box(
                modifier
                    .padding(SmiDimens.Padding.small)
                    .clip(CircleShape)
                    .size(indicatorDotsSize)
                    .background(color)
                    .clickable {
                        // animateScrollToPage suspends, so it is launched in the scope remembered
                        // by CarouselEntry rather than called directly from the click lambda.
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(index)
                        }
                    }
                    .semantics(mergeDescendants = false) {
                        this.contentDescription = dotDesc
                    }
            )
        }
    }
}

/**
 * Fills the top of a card with the option's image, or a placeholder icon, and overlays a check
 * badge when selected.
 */
@Composable
private fun CarouselImage(
    modifier: Modifier,
    imageAsset: FileAsset.ImageAsset?,
    isSelected: Boolean
) {
    // The box takes 60% of the card height, and its surfaceVariant background shows behind the
    // placeholder.
    Box(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .fillMaxHeight(0.6f)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The context is read in composition because SingletonImageLoader.get needs it to get the
        // shared loader.
        val context = LocalContext.current
        // A null asset or null file falls through to the placeholder icon. When the item is
        // selected, the loaded image is drawn at 0.2 alpha beneath the check badge.
        imageAsset?.file?.let { file ->
            AsyncImage(
                model = file,
                contentDescription = stringResource(R.string.carousel_image),
                imageLoader = SingletonImageLoader.get(context),
                modifier = modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop,
                alpha = if (isSelected) 0.2f else 1f,
            )
        } ?: Icon(
            painter = rememberVectorPainter(Icons.Filled.Image),
            contentDescription = stringResource(R.string.carousel_image_placeholder),
            modifier = Modifier
                .size(SmiDimens.Size.large),
            tint = iconTint(
                MaterialTheme.colorScheme.onSurfaceVariant,
                rememberVectorPainter(Icons.Filled.Image)
            )
        )
        // The badge is emitted last in the centered Box, so it is drawn on top of the image or
        // placeholder.
        if (isSelected) {
            Icon(
                painter = rememberVectorPainter(Icons.Filled.Check),
                contentDescription = stringResource(R.string.carousel_item_selected),
                modifier = Modifier
                    .size(SmiDimens.Size.small)
                    .background(MaterialTheme.colorScheme.primary, CircleShape)
                    .padding(SmiDimens.Padding.xSmall),
                tint = iconTint(
                    MaterialTheme.colorScheme.onPrimary,
                    rememberVectorPainter(Icons.Filled.Check)
                )
            )
        }
    }
}
