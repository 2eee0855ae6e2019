package app.invitations

import i2.p1_2
import app.ui.theme.ColorPalette

/**
 * Sections match statuses by type, never by code.
 */
sealed class InvitationStatus(val code: Long) {
    data object Unavailable : InvitationStatus(ColorPalette.colorD)
    data object Pending : InvitationStatus(p1_2.b.a())
    data object Available : InvitationStatus(ColorPalette.colorK)
}
