// Stand-in for the Salesforce In-App Messaging SDK (not served here): a participant of the
// in-memory conversation, only the members the app reads.
package com.salesforce.android.smi.network.data.domain.participant

interface Participant {
    val subject: String
    val isLocal: Boolean
    val roleType: ParticipantRoleType
    val displayName: String?
}
