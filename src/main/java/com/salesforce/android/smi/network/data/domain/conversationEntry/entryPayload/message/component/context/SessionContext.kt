/*
 * Sealed base for session context entries. Each subclass passes its own SessionContextType to the
 * protected constructor; SessionContextSet carries a list of named values.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context

import com.squareup.moshi.JsonClass

/**
 * Moshi compatible representation of session context entry property.
 */
sealed class SessionContext protected constructor(
    val contextType: SessionContextType
) {
    @JsonClass(generateAdapter = true)
    class SessionContextSet(
        val contextVariables: List<NamedValue>
    ) : SessionContext(contextType = com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.context.SessionContextType.SessionContextSet)
}
