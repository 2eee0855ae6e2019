/*
 * Bundles a conversation entry with its sender and the optional records tied to it, such as a
 * message, a reply, routing results, a session status change and an unknown entry.
 */
package app.database

import app.database.message.DatabaseMessageWithRelated as AbstractMessage
import app.database.model.DatabaseRoutingResult
import app.database.model.DatabaseRoutingWorkResult
import app.database.model.DatabaseSessionStatusChanged
import app.database.model.DatabaseUnknownEntry

/**
 * AbstractMessage is an alias for DatabaseMessageWithRelated, so abstractMessage, _reply and reply
 * share one type; the private _reply and unknownEntry still take part in the generated equals,
 * hashCode and copy.
 */
data class DatabaseConversationEntryWithRelated(val conversationEntry: DatabaseConversationEntry,
                                                val sender: ConversationEntrySender,
                                                val abstractMessage: AbstractMessage?,
                                                val entries: List<*>?,
                                                private val _reply: AbstractMessage?,
                                                val reply: AbstractMessage?,
                                                val routingResult: DatabaseRoutingResult?,
                                                val routingWorkResult: DatabaseRoutingWorkResult?,
                                                val sessionStatusChanged: DatabaseSessionStatusChanged?,
                                                val relatedStreamingTokens: List<*>?,
                                                private val unknownEntry: DatabaseUnknownEntry?) {
    /**
     * Lists every constructor property, the private ones included, in declaration order, so a
     * property added to the constructor must also be added here to show in the text.
     */
    override fun toString(): String {
        return "DatabaseConversationEntryWithRelated(conversationEntry=" + conversationEntry + ", sender=" + sender + ", abstractMessage=" + abstractMessage + ", entries=" + entries + ", _reply=" + _reply + ", reply=" + reply + ", routingResult=" + routingResult + ", routingWorkResult=" + routingWorkResult + ", sessionStatusChanged=" + sessionStatusChanged + ", relatedStreamingTokens=" + relatedStreamingTokens + ", unknownEntry=" + unknownEntry + ")"
    }
}
