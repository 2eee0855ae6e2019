/*
 * Result of a conversations lookup: open and closed counts plus conversations.
 */
package com.salesforce.android.smi.network.data.domain.conversation

internal class ConversationsQuery(
    val numOpenConversationsFound: Int,
    val numClosedConversationsFound: Int,
    val conversations: List<InternalCoreConversation>
)
