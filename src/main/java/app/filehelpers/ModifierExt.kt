package app.filehelpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.e0_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import b0.e2_2
import b0.r0_2
import b0.y1_2
import mailbox.k_2
import geometry.e_2
import smi.ui.theme.SmiDimens
import v2.b_2
import v2.i0_2
import v2.n_2
import v2.o_2
import kotlin.math.PI
import kotlin.math.abs

// Handles each gesture: events are read while the gesture is not canceled and a pointer is still pressed
suspend fun i0_2.runDismissState(
    lockedToPanZoom: Boolean = false,
    canDismiss: (n_2) -> Boolean = { true },
    pastTouchSlop: Boolean = true,
    onTransform: (e_2, e_2, Float, Float) -> Unit,
) = r0_2.d(this) {
    // Created inside the per-gesture block, so zoom, rotation and pan build up from scratch for
    // each gesture.
    val state = TransformGestureState(viewConfiguration.g(), pastTouchSlop, lockedToPanZoom)
    y1_2.f(this, false)
    while (true) {
        val event = b_2.b1(this)
        // Any pointer for which p() holds, or a rejected event, cancels the gesture, and nothing
        // is drawn for this event.
        val canceled = event.c().any { it.p() } || !canDismiss(event)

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

        // A canceled event still reaches this check, so the loop ends in the same pass.
        if (canceled || event.c().none { it.i() }) {
            break
        }
    }
}

private fun drawDismissible(
    state: TransformGestureState,
    event: n_2,
    diff: TransformDiffState,
    drawer: (e_2, e_2, Float, Float) -> Unit,
) {
    // Nothing is drawn or consumed until slop is crossed; pastTouchSlop defaulting to true skips
    // that wait.
    if (state.pastTouchSlop) {
        val centroid = e2_2.b(event, false)
        // When locked, rotation is forced to 0 so only pan and zoom reach the drawer.
        val rotation = if (state.lockedToPanZoom) 0f else diff.rotationChange

        @Suppress("MagicNumber")
        if (rotation != 0f || diff.zoomChange != 1f || diff.panChange != e_2.b.c()) {
            drawer(centroid, diff.panChange, diff.zoomChange, rotation)
        }

        if (state.shouldConsume) {
            event.c().forEach {
                if (o_2.k(it)) {
                    it.a()
                }
            }
        }
    }
}

private fun updateDismissible(
    state: TransformGestureState,
    event: n_2,
    diff: TransformDiffState,
) {
    // Totals build up only before slop is crossed; after that this function changes nothing.
    if (!state.pastTouchSlop) {
        state.zoom *= diff.zoomChange
        state.rotation += diff.rotationChange
        state.pan = e_2.q(state.pan, diff.panChange)

        // Zoom 1.1 with a factor of 20 gives 0.1 * 20 = 2.
        val zoomMotion = abs(1 - state.zoom) * e2_2.c(event, false)
        // Degrees become radians times the same factor: 90 degrees with 20 gives about 31.4.
        val rotationMotion = abs(state.rotation * PI.toFloat() * e2_2.c(event, false) / 180f)
        val panMotion = e_2.k(state.pan)

        @Suppress("ComplexCondition")
        if (zoomMotion > state.touchSlop || rotationMotion > state.touchSlop || panMotion > state.touchSlop) {
            state.pastTouchSlop = true
            // The lock is decided once, when slop is crossed, and only if rotation stayed under
            // slop.
            state.lockedToPanZoom = state.panZoomLock && rotationMotion < state.touchSlop
        }
    }
}

// Clickable without indication
fun Modifier.subtleClickable(
    onClick: () -> Unit,
): Modifier = composed {
    val interactionSource = remember { k_2.a() }
    this.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onClick,
    )
}

/**
 * condition is read only when this modifier is built.
 */
fun Modifier.showIf(
    condition: () -> Boolean,
    visible: Modifier.() -> Modifier,
): Modifier = then(
    if (condition()){
        this.visible()
    } else {
        e0_2.i(Modifier, SmiDimens.H00)
    }
)

fun Modifier.showIfEnabled(
    flag: Boolean,
    visible: Modifier.() -> Modifier,
): Modifier = showIf({ flag }, visible)
