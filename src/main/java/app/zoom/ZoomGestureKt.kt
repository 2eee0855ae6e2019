package app.zoom

import geometry.Offset
import pointer.PointerEventType
import pointer.PointerInputScope
import pointer.PointerKeyboardModifiers

/**
 * Detects zoom gestures from scroll events.
 *
 * @param canZoom predicate that determines if zoom should be enabled for the given modifiers.
 * @param onZoom callback invoked with the zoom factor and the pointer position when a zoom gesture is detected.
 */
suspend fun PointerInputScope.awaitZoomGesture(
  canZoom: (PointerKeyboardModifiers) -> Boolean,
  onZoom: (factor: Float, centroid: Offset) -> Unit,
): Unit = awaitPointerEventScope {
  while (true) {
    val event =
      awaitPointerEvent().takeIf { e -> e.type == PointerEventType.Scroll && canZoom(e.keyboardModifiers) }
        ?: continue
    // Only the first change is read; other pointers in the event are ignored.
    val change = event.changes[0]

    // Convert scroll to zoom factor (negative direction: scroll up zooms in)
    val factor =
      (1f + change.scrollDelta.y * -0.3f).coerceIn(
        0.66f,
        1.5f,
      )
    // A scrollDelta.y of -1 gives 1.3, 1 gives 0.7, and 2 is clamped to 0.66. A zero delta leaves
    // the event unconsumed.
    if (factor != 1f) {
      onZoom(factor, change.position)
      change.consume()
    }
  }
}
