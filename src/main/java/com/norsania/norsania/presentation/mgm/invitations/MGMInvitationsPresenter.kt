/*
 * Fetches the invitation list without a progress dialog and splits it by status. Status 1 goes to
 * the pending list and status 2 to the accepted list.
 */
package com.norsania.norsania.presentation.mgm.invitations

import com.norsania.norsania.manager.MyAccountManager
import com.norsania.norsania.presentation.BasePresenter
import javax.inject.Inject

class MGMInvitationsPresenter @Inject constructor(private val myAccountManager: MyAccountManager) : BasePresenter<MGMInvitationsView>("mgm/invitations") {
    fun getInvitations() {
        executeWithoutProgressDialog(myAccountManager.getInvitations()) { list ->
            view.setPendingInvitations(list.filter { it.status == 1 })
            // Items with any other status value appear in neither list.
            view.setAcceptedInvitations(list.filter { it.status == 2 })
        }
    }
}
