/*
 * Gives each invitation status its display color: two colors come from ColorPalette values
 * converted to ULong, and Pending is fixed black.
 */
package app.invitations

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette

/**
 * Sections match statuses by type, never by color.
 */
sealed class InvitationStatus(val color: Color) {
    data object Unavailable : InvitationStatus(Color(ColorPalette.getColorD().toULong()))
    data object Pending : InvitationStatus(Color.Black)
    data object Available : InvitationStatus(Color(ColorPalette.getColorK().toULong()))
}
