/*
 * Translates a presentation config alignment into a Compose vertical alignment through a fixed
 * lookup table, falling back to vertical centering for any value the table lacks.
 */
package app.transition

import androidx.compose.ui.Alignment

import presentation.PresentationConfig

object AlignmentMapper {

    private val verticalAlignments: Map<PresentationConfig.Alignment, Alignment.Vertical> = mapOf(
        PresentationConfig.Alignment.TOP to Alignment.Top,
        PresentationConfig.Alignment.BOTTOM to Alignment.Bottom,
        PresentationConfig.Alignment.CENTER to Alignment.CenterVertically,
    )

    private val horizontalAlignments: Map<PresentationConfig.Alignment, Alignment.Horizontal> = mapOf(
        PresentationConfig.Alignment.LEFT to Alignment.Start,
        PresentationConfig.Alignment.RIGHT to Alignment.End,
        PresentationConfig.Alignment.CENTER to Alignment.CenterHorizontally,
    )

    /**
     * Only the vertical table is read, so LEFT and RIGHT miss and resolve to CenterVertically, the
     * same as CENTER.
     */
    fun resolveAlignment(alignment: PresentationConfig.Alignment): Alignment.Vertical =
        verticalAlignments[alignment] ?: Alignment.CenterVertically

}
