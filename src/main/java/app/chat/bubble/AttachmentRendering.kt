/*
 * Renders attachment images through Coil's singleton image loader, either plainly or with pinch
 * zoom, rotation, drag panning and double-tap zoom. Both overloads tint the image with the theme's
 * onSurfaceVariant colour until Coil reports success. The interactive overload falls back to the
 * plain one when all three gestures are off. Otherwise it holds scale, rotation and offset as
 * remembered Compose state and applies them in a graphics layer. A gesture handler updates that
 * state through the private helpers at the bottom, which keep scale within 1..maxScale and keep
 * the offset inside the zoomed image's bounds.
 */
package app.chat.bubble

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.filehelpers.runDismissState
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Only the plain overload writes to this logger; the interactive overload passes no loading or
 * error callbacks.
 */
private val logger = Logger.getLogger("AttachmentRendering")

/**
 * Displays an attachment image. The image is tinted with the placeholder color
 * until it has loaded successfully.
 */
@Composable
fun AttachmentRendering(
    modifier: Modifier = Modifier,
    content: Any?,
    contentScale: ContentScale = ContentScale.Crop,
    loadingStyle: Painter = rememberVectorPainter(Icons.Filled.Image),
    errorStyle: Painter = loadingStyle,
    contentDescription: String? = null
) {
    // Drives the tint below and becomes true only in Coil's onSuccess callback.
    var loaded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val imageLoader = SingletonImageLoader.get(context)

    // A request is built only for non-null content, and crossfade animates the change from
    // placeholder to image.
    val imageRequest = if (content != null) {
        ImageRequest.Builder(context).data(content).crossfade(true).build()
    } else {
        null
    }

    // While false, the tint also colours the placeholder and error painters, so the default icon
    // follows the theme; after success, a null filter leaves the bitmap's own colours.
    val colorFilter = if (!loaded) {
        ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceVariant)
    } else {
        null
    }

    AsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = loadingStyle,
        error = errorStyle,
        onLoading = {
            logger.log(Level.INFO, "loading")
        },
        onSuccess = {
            logger.log(Level.INFO, "Success: $content")
            loaded = true
        },
        onError = { state ->
            logger.log(Level.WARNING, "$errorStyle: ${state.result.throwable.message}")
        },
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}

/**
 * Displays an attachment image that can be zoomed, rotated and panned.
 * When none of these is enabled, the plain image is shown instead.
 */
@Composable
fun AttachmentRendering(
    modifier: Modifier = Modifier,
    content: Any?,
    contentScale: ContentScale = ContentScale.Fit,
    loadingStyle: Painter = rememberVectorPainter(Icons.Filled.Image),
    errorStyle: Painter = loadingStyle,
    contentDescription: String? = null,
    enablePinchToZoom: Boolean,
    enableRotation: Boolean,
    enableDragToPan: Boolean,
    containerSize: IntSize,
    onTransformChanged: ((scale: Float, offset: Offset, rotation: Float) -> Unit)? = null,
    onClick: () -> Unit = {},
    maxScale: Float = 4f
) {
    // Remembered so the indication-free clickable keeps one source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    var loaded by remember { mutableStateOf(false) }

    // With every gesture off, transform state is never created, and the plain overload handles
    // loading and tint.
    if (!enablePinchToZoom && !enableRotation && !enableDragToPan) {
        // This uses the same defaults and tint behaviour as the plain overload, but with this
        // overload's content scale. errorStyle is forwarded, so the plain overload uses the
        // caller's error image.
        AttachmentRendering(
            modifier = modifier,
            content = content,
            contentScale = contentScale,
            loadingStyle = loadingStyle,
            errorStyle = errorStyle,
            contentDescription = contentDescription
        )
    } else {
        val context = LocalContext.current
        val containerWidth = containerSize.width
        val containerHeight = containerSize.height

        // These start at the identity transform and are read both by the graphics layer and by the
        // gesture handler.
        var scale by remember { mutableFloatStateOf(1f) }
        var rotation by remember { mutableFloatStateOf(0f) }
        var offset by remember { mutableStateOf(Offset.Zero) }
        var imageSize by remember { mutableStateOf(IntSize.Zero) }

        // The effect is keyed on all three values, so it restarts after any change and reports the
        // latest transform once composition has applied it.
        LaunchedEffect(scale, rotation, offset) {
            onTransformChanged?.invoke(scale, offset, rotation)
        }

        val imageLoader = SingletonImageLoader.get(context)

        // Order matters: clipToBounds comes before graphicsLayer, so a scaled or panned image is
        // cut off at the original bounds. onSizeChanged reports layout size, which the graphics
        // layer does not change.
        val zoomModifier = Modifier
            .fillMaxSize()
            .clipToBounds()
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onDoubleClick = {
                    // Double tap resets a zoomed image, otherwise zooms in.
                    val currentScale = scale
                    if (currentScale > 1f) {
                        // Rotation and offset are cleared with scale, so the next zoom starts from
                        // an unrotated, centred image.
                        rotation = 0f
                        offset = Offset.Zero
                        scale = 1f
                    } else {
                        // From scale 1 this gives 2, or maxScale if that is smaller. coerceIn
                        // requires maxScale to be at least 1.
                        scale = (currentScale * 2).coerceIn(1f, maxScale)
                    }
                },
                onClick = { onClick() }
            )
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale,
                translationX = offset.x,
                translationY = offset.y,
                rotationZ = rotation
            )
            .pointerInput(containerWidth, containerHeight) {
                // The surrounding pointerInput is keyed on the container size, so this handler
                // restarts with current dimensions when the container resizes. Each callback reads
                // the current state and writes back the new values.
                runDismissState(
                    // Single-finger drags are left to the parent unless the image is zoomed in.
                    canDismiss = { event -> scale > 1f || event.changes.size == 2 },
                ) { _, pan, zoom, rotationChange ->
                    scale = zoomedScale(enablePinchToZoom, scale, zoom, maxScale)
                    rotation = rotatedAngle(enableRotation, rotation, rotationChange)
                    // The offset is computed after scale is assigned, so the clamp uses the scale
                    // from this same gesture event.
                    offset = pannedOffset(
                        enableDragToPan,
                        offset,
                        pan,
                        scale,
                        imageSize,
                        containerWidth,
                        containerHeight
                    )
                }
            }
            .onSizeChanged { imageSize = it }

        val imageRequest = if (content != null) {
            ImageRequest.Builder(context).data(content).crossfade(true).build()
        } else {
            null
        }

        val colorFilter = if (!loaded) {
            ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceVariant)
        } else {
            null
        }

        AsyncImage(
            model = imageRequest,
            contentDescription = contentDescription,
            imageLoader = imageLoader,
            modifier = zoomModifier,
            placeholder = loadingStyle,
            error = errorStyle,
            onSuccess = {
                loaded = true
            },
            contentScale = contentScale,
            colorFilter = colorFilter
        )
    }
}

// Clamps the panned offset so the zoomed image is not dragged past its edges.
private fun pannedOffset(
    enabled: Boolean,
    offset: Offset,
    pan: Offset,
    scale: Float,
    imageSize: IntSize,
    containerWidth: Int,
    containerHeight: Int
): Offset {
    // Example: a 1000-wide image in a 1000-wide container at scale 2 gives maxX = 1000 × 1 / 2 =
    // 500, so x stays in −500..500. At scale 1, extraScale is 0 and the offset is pinned to zero.
    if (enabled) {
        val moved = offset + pan * scale
        val extraScale = scale - 1
        val maxX = (imageSize.width - (containerWidth - imageSize.width) / 2f) * extraScale / 2f
        val maxY = (imageSize.height - (containerHeight - imageSize.height) / 2f) * extraScale / 2f
        // If the bound goes negative (a 200-wide image in a 1000-wide container gives 200 − 400 <
        // 0), these coercions collapse the range to 0..0 instead of an inverted range that
        // coerceIn would reject.
        val x = moved.x.coerceIn((-maxX).coerceAtMost(0f), maxX.coerceAtLeast(0f))
        val y = moved.y.coerceIn((-maxY).coerceAtMost(0f), maxY.coerceAtLeast(0f))
        return Offset(x, y)
    }
    return offset
}

/**
 * The angle is not wrapped, so it keeps accumulating across gestures until a double tap resets it.
 */
private fun rotatedAngle(enabled: Boolean, rotation: Float, change: Float): Float {
    return if (enabled) rotation + change else rotation
}

/**
 * Example: scale 3 with zoom 1.5 gives 4.5, which is clamped to 4 when maxScale is 4. Scale 1 with
 * zoom 0.5 stays at 1, so the image cannot shrink below its fitted size.
 */
private fun zoomedScale(enabled: Boolean, scale: Float, zoom: Float, maxScale: Float): Float {
    if (enabled) {
        return (scale * zoom).coerceIn(1f, maxScale)
    }
    return scale
}
