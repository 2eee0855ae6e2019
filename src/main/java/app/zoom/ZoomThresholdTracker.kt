package app.zoom

import gestures.calculatePanOffset
import geometry.Offset
import pointer.PointerEvent

/**
 * Tracks whether a gesture has involved more than one pointer or moved past a distance threshold.
 */
internal class ZoomThresholdTracker(private val threshold: Float) {

  private var triggered = false
  private var accumulatedOffset = Offset.Zero

  /** Returns true once the gesture exceeds a threshold or involves more than one touch. */
  fun exceedsThreshold(event: PointerEvent): Boolean {
    // triggered never resets, so later events return true without accumulating.
    if (triggered) return true

    if (event.changes.size > 1) {
      triggered = true
    } else {
      // Pan offsets add up across single-pointer events; the total's distance is compared, not
      // each step's.
      accumulatedOffset += calculatePanOffset(event)
      triggered = accumulatedOffset.distance > threshold
    }

    return triggered
  }
}
