// Stand-in for the Salesforce In-App Messaging SDK (not served here): the menu a participant offers
// the user when it joins.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

data class ParticipantClientMenu(val optionItems: List<OptionItem>)
