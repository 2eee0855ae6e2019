/*
 * Lists the session context kinds, with SessionContextSet as the sole constant.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SessionContextType {
    SessionContextSet;
}
