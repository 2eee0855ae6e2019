// Stand-in for the Salesforce In-App Messaging SDK (not served here): a participant as the SDK keeps it.
package com.salesforce.android.smi.network.data.domain.participant

data class CoreParticipant(
    override val subject: String,
    override val isLocal: Boolean,
    override val roleType: ParticipantRoleType,
    override val displayName: String? = null
) : Participant
