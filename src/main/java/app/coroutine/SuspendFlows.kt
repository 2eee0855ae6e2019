/*
 * Detects the start of each press gesture in Compose pointer input and reports where it began. For
 * each gesture, observeStates waits through firstResult for a press in which every pointer just
 * went down. It consumes that change, passes its position to onState, then waits for release or
 * cancellation and consumes that too.
 */
package app.coroutine

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.util.fastAll

public suspend fun AwaitPointerEventScope.firstResult(): PointerInputChange {
    return this@firstResult.awaitFirstResult()
}

// Waits for a press event in which every pointer has just gone down
private suspend fun AwaitPointerEventScope.awaitFirstResult(): PointerInputChange {
    var c = awaitPointerEvent()
    while (true) {
        if (c.type == PointerEventType.Press && c.changes.fastAll { it.changedToDown() }) break
        c = awaitPointerEvent()
    }
    // When several pointers go down together, only the first one's change is returned.
    return c.changes[0]
}

public suspend fun PointerInputScope.observeStates(onState: (Offset) -> Unit) {
    awaitEachGesture {
        val first = firstResult()
        first.consume()
        onState(first.position)
        waitForUpOrCancellation()?.consume()
    }
}
