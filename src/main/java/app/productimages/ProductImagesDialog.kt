/*
 * Shows a full-screen, swipeable viewer with zoomable images, built from the product's non-video
 * image URLs, whenever the passed images have showFullScreenImages set. The composable never
 * changes that flag itself. Popup dismissal, a backdrop tap and an image tap all call
 * onDismissRequest, so the caller has to clear the flag to hide the viewer. Page swipes are passed
 * to onIndexChanged so the caller can track which image is selected.
 */
package app.productimages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.torrotia.productdetail.UIProductImages as ProductImages
import images.coilImage as CoilImage
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import pager.DotsHorizontalPager as AppHorizontalPager
import pager.AppHorizontalPagerState

/**
 * onIndexChanged defaults to a no-op, so callers that don't track the page can leave it out.
 */
@Composable
fun ProductImagesDialog(
    images: ProductImages,
    onDismissRequest: () -> Unit,
    onIndexChanged: (Int) -> Unit = {}
) {

    // When the flag is false, nothing is composed, so the popup leaves composition and disappears.
    if (images.showFullScreenImages) {
        // usePlatformDefaultWidth = false lets the content span the whole window instead of the
        // platform's default popup width.
        Popup(
            onDismissRequest = onDismissRequest,
            properties = PopupProperties(usePlatformDefaultWidth = false)
        ) {
            // Tapping anywhere on the backdrop closes the viewer
            Box(
                modifier = Modifier
                    .systemBarsPadding()
                    .clickable(onClick = onDismissRequest)
                    .background(Color.Black)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The page count and each page's URL come from the same getNonVideoUrls() list, so
                // page indexes line up with that list. selectedImage gives the starting page.
                AppHorizontalPager(
                    modifier = Modifier
                        .fillMaxSize(),
                    state = AppHorizontalPagerState(images.selectedImage, images.getNonVideoUrls().size),
                    onPageChange = onIndexChanged
                ) { page ->
                    val imageUrl = images.getNonVideoUrls()[page]
                    // Each page gets its own zoom state, so zoom applies to that page's image
                    // only; tapping the image dismisses the dialog.
                    CoilImage(
                        modifier = Modifier
                            .zoomable(rememberZoomState())
                            .fillMaxSize(),
                        model = imageUrl,
                        onClick = onDismissRequest
                    )
                }
            }
        }
    }
}
