// Stand-in for the Salesforce In-App Messaging SDK (not served here): the answer to a choices message
// shown as a custom experience (the options the user selected in it).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

sealed class ExperienceTypeChoicesResponse {
    enum class ExperienceTypeResponseType { ExperienceTypeChoicesResponseSelection }

    data class ExperienceTypeChoicesResponseSelection(
        val selections: List<OptionItem.SelectionsOptionItem>
    ) : ExperienceTypeChoicesResponse()
}
