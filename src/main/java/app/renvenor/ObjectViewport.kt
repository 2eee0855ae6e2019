package app.renvenor

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import app.chat.bubble.AttachmentRendering

/**
 * Shows one rendered page (or image) [request] that can be pinched to zoom and dragged; reports the
 * zoom to [onZoomChange] (1 when not zoomed) and taps to [onClick].
 */
@Composable
internal fun ObjectViewport(
    modifier: Modifier = Modifier,
    request: Any?,
    onZoomChange: (Float) -> Unit,
    onClick: () -> Unit,
    contentDescription: String? = null,
) {
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    Box(modifier = modifier.onSizeChanged { containerSize = it }) {
        AttachmentRendering(
            content = request,
            contentDescription = contentDescription,
            enablePinchToZoom = true,
            enableRotation = false,
            enableDragToPan = true,
            containerSize = containerSize,
            onTransformChanged = { scale, _, _ -> onZoomChange(scale) },
            onClick = onClick,
        )
    }
}
