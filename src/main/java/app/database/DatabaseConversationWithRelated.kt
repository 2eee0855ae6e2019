/*
 * Bundles a conversation with its participants, dorveNoFields, client menu entries, unread
 * messages and up to three related entries: the inbound and outbound high watermark entries and
 * the last activity.
 */
package app.database

data class DatabaseConversationWithRelated(val conversation: DatabaseConversation,
                                           val participants: List<*>,
                                           val dorveNoFields: List<*>,
                                           val inboundHighWatermarkEntry: DatabaseConversationEntryWithRelated?,
                                           val outboundHighWatermarkEntry: DatabaseConversationEntryWithRelated?,
                                           val activeParticipants: List<*>,
                                           val lastActivity: DatabaseConversationEntryWithRelated?,
                                           val clientMenuEntries: List<*>,
                                           val unreadMessages: List<*>) {
    /**
     * Builds the text by hand with each constructor property in declaration order, so a new
     * property must be added here to appear.
     */
    override fun toString(): String {
        return "DatabaseConversationWithRelated(conversation=" + conversation + ", participants=" + participants + ", dorveNoFields=" + dorveNoFields + ", inboundHighWatermarkEntry=" + inboundHighWatermarkEntry + ", outboundHighWatermarkEntry=" + outboundHighWatermarkEntry + ", activeParticipants=" + activeParticipants + ", lastActivity=" + lastActivity + ", clientMenuEntries=" + clientMenuEntries + ", unreadMessages=" + unreadMessages + ")"
    }
}
