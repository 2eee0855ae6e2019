/*
 * One row of the invitations list, and expiredDate is optional, defaulting to null.
 */
package app.invitations

import ui.graphics.UiText

data class UIMGMInvitationItemState(
    val id: Long,
    val value: String,
    val text: String,
    val status: InvitationStatus,
    val expiredDate: UiText? = null

)
