/*
 * Receives invitations already split by status; on each load the presenter calls
 * setPendingInvitations before setAcceptedInvitations.
 */
package com.norsania.norsania.presentation.mgm.invitations

import com.norsania.norsania.model.myaccount.mgm.InvitationData
import com.norsania.norsania.presentation.BaseView

interface MGMInvitationsView : BaseView {
    fun setAcceptedInvitations(invitations: List<InvitationData>)
    fun setPendingInvitations(invitations: List<InvitationData>)
}
