/*
 * Gives Compose helpers: a multi-touch detector that reports pan, zoom and rotation, a clickable
 * with no indication, and conditional modifiers. runDismissState makes a fresh
 * TransformGestureState per gesture. For each uncanceled event it builds one TransformDiffState,
 * lets updateDismissible accumulate motion until it passes the touch slop, then lets
 * drawDismissible report the change and consume moved pointers. Because the update runs first, the
 * event that crosses the slop is already reported in the same pass. showIf and showIfEnabled
 * either apply a caller-built modifier or size the element to SmiDimens.none.
 */
package app.filehelpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import smi.ui.theme.SmiDimens
import kotlin.math.PI
import kotlin.math.abs

// Handles each gesture: events are read while the gesture is not canceled and a pointer is still pressed
suspend fun PointerInputScope.runDismissState(
    lockedToPanZoom: Boolean = false,
    canDismiss: (PointerEvent) -> Boolean = { true },
    pastTouchSlop: Boolean = true,
    onTransform: (Offset, Offset, Float, Float) -> Unit,
) = awaitEachGesture {
    // If state.pastTouchSlop starts true, updateDismissible does nothing and every change is
    // reported from the first event on.
    val state = TransformGestureState(viewConfiguration.touchSlop, pastTouchSlop, lockedToPanZoom)
    // requireUnconsumed = false lets a down that another handler consumed still start the gesture;
    // that down is not fed through the loop.
    awaitFirstDown(requireUnconsumed = false)
    while (true) {
        val event = awaitPointerEvent()
        // Any pointer already consumed, or a rejected event, cancels the gesture, and nothing
        // is drawn for this event.
        val canceled = event.changes.any { it.isConsumed } || !canDismiss(event)

        if (!canceled) {
            val diff = TransformDiffState(event)

            updateDismissible(
                state = state,
                event = event,
                diff = diff,
            )

            drawDismissible(
                state = state,
                event = event,
                diff = diff,
                drawer = onTransform,
            )
        }

        // Exits on cancel or once every pointer is lifted; awaitEachGesture then waits for the
        // next down.
        if (canceled || event.changes.none { it.pressed }) {
            break
        }
    }
}

private fun drawDismissible(
    state: TransformGestureState,
    event: PointerEvent,
    diff: TransformDiffState,
    drawer: (Offset, Offset, Float, Float) -> Unit,
) {
    if (state.pastTouchSlop) {
        // useCurrent = false takes the previous positions, the point the change happened around.
        val centroid = event.calculateCentroid(useCurrent = false)
        // When locked, rotation is reported as 0 but pan and zoom still pass through.
        val rotation = if (state.lockedToPanZoom) 0f else diff.rotationChange

        // An event with zoom 1, rotation 0 (or locked) and zero pan reaches no drawer call.
        @Suppress("MagicNumber")
        if (rotation != 0f || diff.zoomChange != 1f || diff.panChange != Offset.Zero) {
            drawer(centroid, diff.panChange, diff.zoomChange, rotation)
        }

        // Only moved pointers are consumed, so a still finger stays unconsumed for other handlers.
        if (state.shouldConsume) {
            event.changes.forEach {
                if (it.positionChanged()) {
                    it.consume()
                }
            }
        }
    }
}

private fun updateDismissible(
    state: TransformGestureState,
    event: PointerEvent,
    diff: TransformDiffState,
) {
    if (!state.pastTouchSlop) {
        // Zoom accumulates as a product, rotation and pan as sums: two events with zoom 1.1 give
        // 1.21.
        state.zoom *= diff.zoomChange
        state.rotation += diff.rotationChange
        state.pan = state.pan + diff.panChange

        // Turns the zoom into pixels: zoom 1.21 with centroid size 100 gives 21, compared against
        // touchSlop.
        val zoomMotion = abs(1 - state.zoom) * event.calculateCentroidSize(useCurrent = false)
        // Degrees become arc length: 10 degrees at centroid size 100 gives about 17.45.
        val rotationMotion = abs(state.rotation * PI.toFloat() * event.calculateCentroidSize(useCurrent = false) / 180f)
        val panMotion = state.pan.getDistance()

        @Suppress("ComplexCondition")
        if (zoomMotion > state.touchSlop || rotationMotion > state.touchSlop || panMotion > state.touchSlop) {
            state.pastTouchSlop = true
            // This is decided once, at the crossing; afterwards updateDismissible skips, so the
            // lock holds for the rest of the gesture.
            state.lockedToPanZoom = state.panZoomLock && rotationMotion < state.touchSlop
        }
    }
}

// Clickable without indication
fun Modifier.subtleClickable(
    onClick: () -> Unit,
): Modifier = composed {
    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick,
    )
}

fun Modifier.showIf(
    condition: () -> Boolean,
    visible: Modifier.() -> Modifier,
): Modifier = then(
    if (condition()){
        Modifier.visible()
    } else {
        // Hidden elements stay in composition and are only sized to SmiDimens.none.
        Modifier.size(SmiDimens.none)
    }
)

/**
 * The flag is captured, so the condition is fixed when the modifier is built.
 */
fun Modifier.showIfEnabled(
    flag: Boolean,
    visible: Modifier.() -> Modifier,
): Modifier = showIf({ flag }, visible)
