/*
 * Carries one page of conversation query results: the conversations plus counts of open and closed
 * ones found.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.salesforce.android.smi.network.data.domain.conversation.InternalCoreConversation

public class ConversationsQuery(
    public val numOpenConversationsFound: Int,
    public val numClosedConversationsFound: Int,
    public val conversations: List<InternalCoreConversation>
)
