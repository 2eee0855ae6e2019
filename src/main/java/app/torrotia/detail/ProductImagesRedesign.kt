/*
 * Shows a product's image URLs in a square, swipeable pager. When showFullScreenImages is true, it
 * lays a bold label from the out_of_stock string over the pager's top-left corner. Page changes go
 * out through onPageChanged, and each page's image reports its index through onImageIndexSelected.
 * Unlike ProductImages, it has no discount tag or share button.
 */
package app.torrotia.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.torrotia.productdetail.UIProductImages as ProductImages
import images.coilImage as CoilImage
import app.ui.theme.spacing
import com.norsania.br.R
import pager.DotsHorizontalPager as NorsaniaHorizontalPager
import pager.NorsaniaHorizontalPagerState

@Composable
public fun ProductImagesRedesign(
    modifier: Modifier = Modifier,
    images: ProductImages,
    showFullScreenImages: Boolean = false,
    onImageIndexSelected: (Int) -> Unit,
    onPageChanged: (pageNumber: Int) -> Unit = {},
) {
    // The Box is padded with medium spacing, so the label's TopStart alignment is measured from
    // inside that padding.
    Box(
        modifier = modifier
            .padding(MaterialTheme.spacing.medium)
    ) {
        NorsaniaHorizontalPager(
            modifier = modifier.aspectRatio(1f),
            state = NorsaniaHorizontalPagerState(
                count = images.urls.size,
            ),
            onPageChange = onPageChanged,
        ) { page ->
            CoilImage(model = images.urls[page]) {
                // The page index maps one-to-one onto images.urls, so the caller can use it to
                // look up the chosen URL.
                onImageIndexSelected(page)
            }
        }
        if (showFullScreenImages) {
            Text(
                text = stringResource(R.string.out_of_stock),
                modifier = Modifier
                    .padding(
                        horizontal = MaterialTheme.spacing.large,
                        vertical = MaterialTheme.spacing.large,
                    )
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                    .padding(
                        horizontal = MaterialTheme.spacing.large,
                        vertical = MaterialTheme.spacing.small,
                    )
                    .align(Alignment.TopStart),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
    }
}
