// Stand-in for the Salesforce In-App Messaging SDK (not served here): the role of a participant.
package com.salesforce.android.smi.network.data.domain.participant

enum class ParticipantRoleType {
    Agent, Chatbot, EndUser, Router, Supervisor, System
}
