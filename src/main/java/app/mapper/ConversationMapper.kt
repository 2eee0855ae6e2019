/*
 * Rebuilds a conversation domain object from a database conversation joined with its related rows,
 * and flattens a CoreConversation back into its own row. Reading hands entries to
 * ConversationEntryMapper, participants to ParticipantMapper and pre-chat fields to DorveNoMapper.
 * Writing keeps only the high-watermark entry ids and a last-activity timestamp, so those entries
 * must be stored separately for the ids to resolve again.
 */
package app.mapper

import app.database.DatabaseConversation
import app.database.DatabaseConversationWithRelated
import app.terms.DatabaseTermsAndConditions
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

internal object ConversationMapper {

    fun toConversation(input: DatabaseConversationWithRelated): Conversation {
        // Each entry conversion receives both high-watermark timestamps taken from the joined
        // inbound and outbound entries, so both watermark entries and the last activity are judged
        // against the same pair; a missing watermark passes null. unreadMessages is just the count
        // of joined unread rows.
        return CoreConversation(
            identifier = input.conversation.identifier,
            developerName = input.conversation.developerName,
            participants = ParticipantMapper.toParticipants(input.participants, input.clientMenuEntries),
            createdAt = input.conversation.createdAt,
            endedAt = input.conversation.endedAt,
            inboundHighWatermarkEntry = input.inboundHighWatermarkEntry
                ?.let { entry ->
                    ConversationEntryMapper.toCoreConversationEntry(
                        receivedEntry = entry,
                        highWatermarkOutboundTimestamp = input.outboundHighWatermarkEntry?.conversationEntry?.timestamp,
                        highWatermarkInboundTimestamp = input.inboundHighWatermarkEntry?.conversationEntry?.timestamp,
                    )
                },
            outboundHighWatermarkEntry = input.outboundHighWatermarkEntry
                ?.let { entry ->
                    ConversationEntryMapper.toCoreConversationEntry(
                        receivedEntry = entry,
                        highWatermarkOutboundTimestamp = input.outboundHighWatermarkEntry.conversationEntry.timestamp,
                        highWatermarkInboundTimestamp = input.inboundHighWatermarkEntry?.conversationEntry?.timestamp,
                    )
                },
            dorveNoFields = DorveNoMapper.toDorveNoFields(input.dorveNoFields),
            // Local participants are always kept, others only while listed as active
            activeParticipants = run {
                val activeSubjects = input.activeParticipants
                    .map { participant -> participant.subject }
                // Participants are converted a second time here, menus included, and contains
                // scans the subject list once per participant. Example: with local A and remote B
                // and C, and only C listed as active, the result is A and C.
                ParticipantMapper.toParticipants(input.participants, input.clientMenuEntries).filter { participant ->
                    participant.isLocal || activeSubjects.contains(participant.subject)
                }
            },
            lastActivity =
                input.lastActivity
                    ?.let { entry ->
                        ConversationEntryMapper.toCoreConversationEntry(
                            receivedEntry = entry,
                            highWatermarkOutboundTimestamp = input.outboundHighWatermarkEntry?.conversationEntry?.timestamp,
                            highWatermarkInboundTimestamp = input.inboundHighWatermarkEntry?.conversationEntry?.timestamp,
                        )
                    },
            dorveNoSubmissionTimestamp = input.conversation.dorveNoSubmissionTimestamp,
            termsAndConditions = input.conversation.termsAndConditions?.let { toTermsAndConditions(it) },
            unreadMessages = input.unreadMessages.size,
        )
    }

    fun toConversations(input: List<DatabaseConversationWithRelated>): List<Conversation> {
        // The output keeps the input order, one conversation per joined row.
        return input.mapList(::toConversation)
    }

    /**
     * The row holds no participants, entries or pre-chat fields, and a conversation with no last
     * activity is stored with timestamp 0.
     */
    fun fromConversation(input: CoreConversation): DatabaseConversation {
        return DatabaseConversation(
            identifier = input.identifier,
            developerName = input.developerName,
            createdAt = input.createdAt,
            endedAt = input.endedAt,
            inboundHighWatermarkEntryId = input.inboundHighWatermarkEntry?.entryId,
            outboundHighWatermarkEntryId = input.outboundHighWatermarkEntry?.entryId,
            lastActivityTimestamp = input.lastActivity?.timestamp ?: 0L,
            dorveNoSubmissionTimestamp = input.dorveNoSubmissionTimestamp,
            termsAndConditions = input.termsAndConditions?.let { termsAndConditions -> DatabaseTermsAndConditions(termsAndConditions) }
        )
    }

    /**
     * isChecked is assigned after construction rather than passed to the constructor, so the
     * stored checked state carries over to the domain object.
     */
    fun toTermsAndConditions(input: DatabaseTermsAndConditions): TermsAndConditions {
        return TermsAndConditions(
            isEnabled = input.isEnabled,
            isRequired = input.isRequired,
            label = input.label,
        )
            .apply {
                isChecked = input.isChecked
            }
    }
}
