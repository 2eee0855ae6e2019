// Stand-in for the Salesforce In-App Messaging SDK (not served here): the confirm step of a custom-experience
// form (the label of its submit button).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

data class ConfirmSection(val message: String)
