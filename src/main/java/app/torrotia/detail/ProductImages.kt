/*
 * Shows a product's image URLs as a square, swipeable pager, with a discount tag and a share
 * button inside one padded Box. Page changes go out through onPageChanged, and each page's image
 * reports its own index through onImageIndexSelected. Later Box children are drawn above earlier
 * ones, so the tag and button sit over the pager.
 */
package app.torrotia.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.torrotia.productdetail.UIProductImages as ProductImages
import app.discount.DiscountTag
import images.coilImage as CoilImage
import app.ui.theme.spacing
import com.norsania.br.R
import pager.DotsHorizontalPager as NorsaniaHorizontalPager
import pager.NorsaniaHorizontalPagerState
import ui.graphics.UiText

@Composable
public fun ProductImages(
    modifier: Modifier = Modifier,
    images: ProductImages,
    discountAmount: Int,
    onImageIndexSelected: (Int) -> Unit,
    onClickShare: () -> Unit,
    onPageChanged: (pageNumber: Int) -> Unit = {},
) {
    // Medium padding on the Box insets the pager, tag and button together, so the aligned overlays
    // are placed from the padded edges.
    Box(
        modifier = modifier
            .padding(MaterialTheme.spacing.medium)
    ) {
        // The aspect ratio keeps each page square.
        NorsaniaHorizontalPager(
            modifier = Modifier.aspectRatio(1f),
            state = NorsaniaHorizontalPagerState(
                count = images.urls.size,
            ),
            onPageChange = onPageChanged,
        ) { page ->
            CoilImage(model = images.urls[page]) {
                // The captured page is also the index into images.urls, so the callback gets the
                // position the pager is showing.
                onImageIndexSelected(page)
            }
        }
        // The tag appears only for amounts above 1: 0 or 1 hides it, while 15 shows the
        // discount_amount string with 15 as its argument.
        if (discountAmount > 1) {
            DiscountTag(
                modifier = Modifier.align(Alignment.BottomStart),
                discount = UiText.ResourceText(R.string.discount_amount, discountAmount),
            )
        }
        // The share button adds large padding and is aligned top-right within the Box.
        IconButton(
            onClick = onClickShare,
            modifier = Modifier
                .padding(MaterialTheme.spacing.large)
                .align(Alignment.TopEnd),
            colors = IconButtonDefaults.iconButtonColors(containerColor = Color.White),
        ) {
            Icon(imageVector = Icons.Filled.Share, contentDescription = null)
        }
    }
}
