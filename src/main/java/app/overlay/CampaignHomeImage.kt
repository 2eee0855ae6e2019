/*
 * Shows a remote campaign header image with share and favorite buttons drawn over it, and slowly
 * pans the image from side to side when its aspect ratio is wider than the space it is given. The
 * load listener records the loaded image's intrinsic size. A derived flag compares that size's
 * aspect ratio with the container's. A LaunchedEffect uses the flag to step a target bias from 0
 * to -1 and then back and forth between -1 and 1. An animated float follows that target and feeds
 * the horizontal bias of the cropped image, so the visible window slides across the picture.
 */
package app.overlay

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import coil3.Image
import coil3.asDrawable
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.crossfade
import ui.graphics.Icon
import androidx.compose.animation.core.FastOutSlowInEasing
import kotlinx.coroutines.delay

/**
 * Campaign header image that pans sideways while it is wider than the available space.
 */
@Composable
fun CampaignHomeImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    onShareClicked: () -> Unit,
    icon: Icon?,
    onFavoriteClicked: () -> Unit,
) {
    // Written when the image composable reports success; nothing in this function reads it back.
    val imageState = remember { mutableStateOf<Image?>(null) }
    // Stays IntSize.Zero until the listener's onSuccess fires, so the wide-image check is false
    // before any image has loaded.
    val imageSize = remember { mutableStateOf(IntSize.Zero) }
    // Target horizontal bias: 0 means centred, -1 means the left edge is shown and 1 means the
    // right edge.
    val panningOffset = remember { mutableFloatStateOf(0f) }

    BoxWithConstraints(modifier = modifier) {
        // Measured pixel bounds, used only to get the container's aspect ratio.
        val maxWidth = constraints.maxWidth.toFloat()
        val maxHeight = constraints.maxHeight.toFloat()

        // Keyed on the bounds so a resize rebuilds the comparison; derivedStateOf also
        // re-evaluates when imageSize changes after a load.
        val isImageWiderThanContainer = remember(maxWidth, maxHeight) {
            derivedStateOf {
                // Compares aspect ratios; for example, a 2000x1000 image (2.0) in a 1080x1080 box
                // (1.0) is wider, so panning starts.
                imageSize.value.width != 0 &&
                        imageSize.value.height != 0 &&
                        imageSize.value.width.toFloat() / imageSize.value.height > maxWidth / maxHeight
            }
        }

        // Alternates the panning direction while the image is wider than the container
        LaunchedEffect(isImageWiderThanContainer.value, panningOffset.floatValue) {
            // Each write to panningOffset changes a key and restarts this effect, which makes the
            // loop 0 → 500 ms → -1 → 10 s → 1 → 10 s → -1 and so on; if the flag is false the
            // effect does nothing.
            if (isImageWiderThanContainer.value) {
                if (panningOffset.floatValue == 0f) {
                    delay(500)
                    panningOffset.floatValue = -1f
                } else {
                    delay(10000)
                    panningOffset.floatValue = if (panningOffset.floatValue == -1f) 1f else -1f
                }
            }
        }

        // Horizontal alignment bias of the image while panning, 0 otherwise.
        val panningTranslation = animateFloatAsState(
            targetValue = if (isImageWiderThanContainer.value) panningOffset.floatValue else 0f,
            animationSpec = tween(if (panningOffset.floatValue == 0f) 4000 else 10000, easing = FastOutSlowInEasing),
            label = "panning_bias"
        )

        val context = LocalContext.current
        // Rebuilt only when the URL or context changes, so recompositions during panning do not
        // start a new load.
        val imageRequest = remember(imageUrl, context) {
            ImageRequest.Builder(context).data(imageUrl).crossfade(true)
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {}
                    override fun onSuccess(
                        request: ImageRequest,
                        result: SuccessResult
                    ) {
                        // Store the intrinsic size of the loaded image.
                        val drawable = result.image.asDrawable(context.resources)
                        // These intrinsic pixel sizes feed the aspect-ratio check; the image is
                        // cropped to fill the box, so the bias chooses which slice is visible.
                        val width = drawable.intrinsicWidth
                        val height = drawable.intrinsicHeight
                        imageSize.value = IntSize(width, height)
                    }

                    override fun onCancel(request: ImageRequest) {}
                    override fun onError(
                        request: ImageRequest,
                        result: ErrorResult
                    ) {
                    }
                })
                .build()
        }

        // The animated bias moves the alignment over 4 s when the target is 0 and 10 s otherwise;
        // the overlay buttons are drawn after this, so they sit on top of the image.
        SubcomposeAsyncImage(
            model = imageRequest,
            contentDescription = "Campaign Header",
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.surface),
            loading = CampaignHomeImageSingletons.imageLoadingContent,
            error = CampaignHomeImageSingletons.imageErrorContent,
            onSuccess = { imageState.value = it.result.image },
            alignment = BiasAlignment(panningTranslation.value, 0f),
            contentScale = ContentScale.Crop,
        )

        // Overlay buttons (share, favorite)
        OverlayButtons(
            favoriteIcon = icon,
            onShareClicked = onShareClicked,
            onFavoriteClicked = onFavoriteClicked,
        )
    }
}
