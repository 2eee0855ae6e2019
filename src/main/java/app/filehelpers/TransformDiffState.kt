/*
 * Holds the zoom, rotation and pan changes computed from one pointer event, and can only be built
 * from a PointerEvent because the primary constructor is private.
 */
package app.filehelpers

import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent

internal data class TransformDiffState private constructor(
    val zoomChange: Float,
    val rotationChange: Float,
    val panChange: Offset,
) {
    /**
     * Each value is a per-event change measured by the Compose gesture helpers, not a running
     * total.
     */
    constructor(event: PointerEvent) : this(event.calculateZoom(), event.calculateRotation(), event.calculatePan())
}
