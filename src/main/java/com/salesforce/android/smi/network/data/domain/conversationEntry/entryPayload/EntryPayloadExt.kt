package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType

/**
 * Removes every entry whose participant has one of the [INVALID_ROLES].
 *
 * Returns null if no entries are left.
 */
private val INVALID_ROLES = listOf(ParticipantRoleType.Supervisor, ParticipantRoleType.Router)
internal fun EntryPayload.ParticipantChangedPayload.filterInvalid(): EntryPayload.ParticipantChangedPayload? {
    // The filtered list is written back onto this payload, so the receiver itself is changed even
    // when null is returned.
    entries = entries.filterNot {
        it.participant.roleType in INVALID_ROLES
    }
    // An empty list maps to null so callers can drop a payload with no valid participants.
    return if (entries.isEmpty()) { null } else { this }
}
