/*
 * Loads an image from any model Coil accepts into a full-width, height-capped box with a
 * crossfade. While it loads or after it fails, it shows the same tinted placeholder icon. The
 * caller's modifier gets an optional click handler, a background, a maximum height and full width
 * to form the container. The placeholders receive only the raw caller modifier.
 */
package images

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import design.R

@Composable
fun coilImage(
    modifier: Modifier = Modifier,
    model: Any?,
    alignment: Alignment = Alignment.Center,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    maxHeight: Dp = 200.dp,
    onClick: (() -> Unit)? = null
) {
    // When onClick is null, no clickable is added, so the image gets no ripple and no click
    // semantics.
    val base = if (onClick != null) {
        modifier.clickable(onClick = onClick)
    } else {
        modifier
    }

    // With the default 200.dp cap and ContentScale.Crop, a taller image is scaled to fill the full
    // width and cropped to at most 200.dp high.
    val containerModifier = base
        .background(backgroundColor)
        .heightIn(max = maxHeight)
        .fillMaxWidth()

    // Placeholders get the caller's modifier, without the click handling.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(model)
            .crossfade(true)
            .build(),
        contentDescription = contentDescription,
        modifier = containerModifier,
        error = { errorPlaceholder(modifier) },
        loading = { loadingPlaceholder(modifier) },
        alignment = alignment,
        contentScale = contentScale
    )
}

/**
 * This uses the same drawable and tint as errorPlaceholder, so loading and failure look alike to
 * the user.
 */
@Composable
private fun loadingPlaceholder(modifier: Modifier) {
    Icon(
        painter = painterResource(R.drawable.image_placeholder),
        contentDescription = null,
        modifier = modifier,
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

@Composable
private fun errorPlaceholder(modifier: Modifier) {
    Icon(
        painter = painterResource(R.drawable.image_placeholder),
        contentDescription = null,
        modifier = modifier,
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}
