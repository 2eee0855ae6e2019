/*
 * Translates a presentation config alignment into a Compose horizontal arrangement for spacing
 * children along a row, using a lookup table that falls back to centering.
 */
package app.transition

import androidx.compose.foundation.layout.Arrangement

import presentation.PresentationConfig

object HorizontalAlignmentMapper {

    private val horizontalAlignments: Map<PresentationConfig.Alignment, Arrangement.Horizontal> = mapOf(
        PresentationConfig.Alignment.LEFT to Arrangement.Start,
        PresentationConfig.Alignment.RIGHT to Arrangement.End,
        PresentationConfig.Alignment.CENTER to Arrangement.Center,
    )

    private val verticalAlignments: Map<PresentationConfig.Alignment, Arrangement.Vertical> = mapOf(
        PresentationConfig.Alignment.TOP to Arrangement.Top,
        PresentationConfig.Alignment.BOTTOM to Arrangement.Bottom,
        PresentationConfig.Alignment.CENTER to Arrangement.Center,
    )

    /**
     * Only the horizontal table is read, so TOP and BOTTOM resolve to Arrangement.Center, like
     * CENTER.
     */
    fun resolveAlignment(alignment: PresentationConfig.Alignment): Arrangement.Horizontal =
        horizontalAlignments[alignment] ?: Arrangement.Center

}
