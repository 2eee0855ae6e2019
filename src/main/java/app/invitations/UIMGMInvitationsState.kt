/*
 * Screen state for the invitations list, which starts in loading. Sections is computed once, at
 * construction, from data, so a copy with new data rebuilds it.
 */
package app.invitations

import events.BaseUiEvent
import com.norsania.br.R
import kotlin.collections.emptyList

data class UIMGMInvitationsState(
    override val isLoading: Boolean = true,
    val data: List<UIMGMInvitationItemState> = emptyList()
) : BaseUiEvent() {
    // Invitations grouped by status, keyed by the section title
    val sections = buildMap {
        val available = data.filter { it.status is InvitationStatus.Available }
        val pending =  data.filter { it.status is InvitationStatus.Pending }
        val unavailable =  data.filter { it.status is InvitationStatus.Unavailable }

        // All three keys are always added, in available, pending, unavailable order, even when a
        // filter result is empty.
        put(R.string.mgm_availablecheques, available)
        put(R.string.mgm_pendingcheques, pending)
        put(R.string.mgm_unavailable_coupons, unavailable)
    }
}
