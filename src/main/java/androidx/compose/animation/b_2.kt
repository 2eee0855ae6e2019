/*
 * Measures all children with the incoming constraints and places each one aligned within a shared
 * box. Children whose parent data is an a_2 with a() true are measured first, and their size is
 * recorded. In the lookahead pass the box takes that recorded size. Otherwise the box takes the
 * largest width and largest height among the children, and that size is passed to
 * transitionScope.m. Each intrinsic size is the largest child value.
 */
package androidx.compose.animation

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.util.fastForEachIndexed
import androidx.compose.ui.util.fastMaxOfOrNull
import measure.IntrinsicMeasurable
import measure.IntrinsicMeasureScope
import measure.MeasurePolicy
import measure.MeasureResult
import measure.Measurable
import unit.Constraints
import unit.IntSize
import unit.LayoutDirection

private class b_2(
  val transitionScope: AnimatedContentTransitionScopeImpl<Any?>
) : MeasurePolicy {

  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    var rootMaxSize = IntSize.Zero

    // Measure the children flagged by their parent data first
    val placeables =
      arrayOfNulls<Placeable>(measurables.size).also { array ->
        measurables.fastForEachIndexed { index, measurable ->
          measurable.parentData.let {
            if (it is AnimatedContentTransitionScopeImpl.a_2 && it.a()) {
              val p = measurable.measure(constraints)
              // Each flagged child overwrites this value, so the last flagged child sets the
              // lookahead size; with no flagged child it stays zero.
              rootMaxSize = IntSize(p.width, p.height)
              array[index] = p
            }
          }
        }

        // This pass fills only slots that are still null, so flagged children are not measured
        // twice.
        measurables.fastForEachIndexed { index, measurable ->
          array[index] ?: measurable.measure(constraints).also { placeable -> array[index] = placeable }
        }
      }

    // Example: children of 100x40 and 60x80 give a width of 100 here and, on the next line, a
    // height of 80 outside lookahead.
    val width = if (isLookingAhead) rootMaxSize.width else placeables.maxByOrNull { it?.width ?: 0 }?.width ?: 0
    val height = if (isLookingAhead) rootMaxSize.height else placeables.maxByOrNull { it?.height ?: 0 }?.height ?: 0

    // Only the non-lookahead pass reports the computed size.
    if (!isLookingAhead) {
      transitionScope.m(IntSize(width, height))
    }

    return layout(width, height) {
      placeables.forEach { placeable ->
        placeable?.let {
          val wh = IntSize(it.width, it.height)
          // Alignment always uses left-to-right direction, whatever the layout's own direction is.
          transitionScope.h().align(wh, IntSize(width, height), LayoutDirection.Ltr).let { align ->
            it.place(align.x, align.y)
          }
        }
      }
    }
  }

  /**
   * An empty child list gives 0 for every intrinsic query.
   */
  override fun IntrinsicMeasureScope.minIntrinsicWidth(
    measurables: List<IntrinsicMeasurable>,
    height: Int,
  ) = measurables.fastMaxOfOrNull { it.minIntrinsicWidth(height) } ?: 0

  override fun IntrinsicMeasureScope.minIntrinsicHeight(
    measurables: List<IntrinsicMeasurable>,
    width: Int,
  ) = measurables.fastMaxOfOrNull { it.minIntrinsicHeight(width) } ?: 0

  override fun IntrinsicMeasureScope.maxIntrinsicWidth(
    measurables: List<IntrinsicMeasurable>,
    height: Int,
  ) = measurables.fastMaxOfOrNull { it.maxIntrinsicWidth(height) } ?: 0

  override fun IntrinsicMeasureScope.maxIntrinsicHeight(
    measurables: List<IntrinsicMeasurable>,
    width: Int,
  ) = measurables.fastMaxOfOrNull { it.maxIntrinsicHeight(width) } ?: 0
}
