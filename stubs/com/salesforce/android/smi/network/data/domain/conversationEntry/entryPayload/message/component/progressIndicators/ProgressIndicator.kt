// Stand-in for the Salesforce In-App Messaging SDK (not served here): the progress an agent or bot shows
// while it works on a reply (a text such as "Looking this up...").
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ProgressIndicatorFormat

data class ProgressIndicator(val format: ProgressIndicatorFormat)
