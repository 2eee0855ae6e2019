/*
 * Holds per-gesture rotation, zoom and pan totals plus slop and lock flags, starting from no
 * rotation, zoom 1 and zero pan.
 */
package app.filehelpers

import androidx.compose.ui.geometry.Offset

internal data class TransformGestureState(
        val touchSlop: Float,
        val shouldConsume: Boolean,
        val panZoomLock: Boolean,
        var rotation: Float = 0f,
        var zoom: Float = 1f,
        var pan: Offset = Offset.Zero,
        var pastTouchSlop: Boolean = false,
        var lockedToPanZoom: Boolean = false
)
