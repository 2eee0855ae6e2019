/*
 * Hosts the invitations Compose screen inside a fragment. The view model is scoped to this
 * fragment, and composeContent renders InvitationsScreen from it. When the view is created, the
 * fragment sets the action bar title and then asks the view model to load the invitations.
 */
package com.norsania.norsania.ui.mgm.invitations

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.norsania.br.R
import app.ui.fragment.setActionBarTitleDefault
import invitations.InvitationsBaseFragment
import app.invitations.InvitationsScreen
import app.invitations.MgmInvitationsViewModel as InvitationsViewModel
import events.UiEvent

class MGMInvitationsFragment : InvitationsBaseFragment<InvitationsViewModel, UiEvent>() {
    override val viewModel: InvitationsViewModel by viewModels()

    @Composable
    override fun composeContent() {
        InvitationsScreen(viewModel = viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = getString(R.string.mgm_myinvitations_title)
        setActionBarTitleDefault(title)
        // This runs on every view creation, so coming back from the back stack requests the list
        // again.
        viewModel.loadInvitations()
    }
}
