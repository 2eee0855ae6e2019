/*
 * Turns a percentage of a size into a signed Dp offset pointing inward from the aligned edge, with
 * zero for centred alignment or for an alignment on the other axis.
 */
package app.transition

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import presentation.PresentationConfig

object AlignmentOffsets {

    // Offset of `percent` percent of `size`, pointing inward from the aligned edge.
    fun horizontalOffset(horizontalAlignment: PresentationConfig.Alignment, percent: Int, size: Float): Dp {
        // Float math keeps fractions: percent 10 of size 400 gives 40.dp, and 5 of 30 gives
        // 1.5.dp.
        val offset = (percent * size / 100).dp
        return when (horizontalAlignment) {
            PresentationConfig.Alignment.LEFT -> offset
            PresentationConfig.Alignment.RIGHT -> offset * -1
            PresentationConfig.Alignment.CENTER -> 0.dp
            else -> 0.dp
        }
    }

    fun verticalOffset(verticalAlignment: PresentationConfig.Alignment, percent: Int, size: Float): Dp {
        val offset = (percent * size / 100).dp
        // LEFT and RIGHT reach the else branch, giving no vertical offset.
        return when (verticalAlignment) {
            PresentationConfig.Alignment.CENTER -> 0.dp
            PresentationConfig.Alignment.TOP -> offset
            PresentationConfig.Alignment.BOTTOM -> offset * -1
            else -> 0.dp
        }
    }

}
