/*
 * Holds a conversation query result: counts of open and closed conversations found, plus the
 * conversations themselves.
 */
package com.salesforce.android.smi.remote.internal.dto.response

import com.salesforce.android.smi.network.data.domain.conversation.InternalCoreConversation

class ConversationsQueryResponse(
    val numOpenConversationsFound: Int,
    val numClosedConversationsFound: Int,
    val conversations: List<InternalCoreConversation>
)
