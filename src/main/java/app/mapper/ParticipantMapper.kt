/*
 * Converts participants between stored sender rows and CoreParticipant, attaching client menus
 * gathered from menu conversation entries. toParticipants first builds a subject-to-menu-items map
 * from those entries, then decorates each participant through toCoreParticipantWithMenu. Writing
 * stores the role type as its enum name and has no menu field.
 */
package app.mapper

import app.chat.format.ChoicesFormatMapper
import app.chat.format.ParticipantMenuItem
import app.database.ConversationEntrySender
import app.database.DatabaseConversationEntryWithRelated
import app.database.DatabaseParticipantWithRelated
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantClientMenu
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType

object ParticipantMapper {

    fun toParticipants(
        input: List<DatabaseParticipantWithRelated>,
        clientMenuEntries: List<DatabaseConversationEntryWithRelated>
    ): List<CoreParticipant> {
        // For a subject with menus in several entries, the last non-empty one in clientMenuEntries
        // order wins, since each assignment overwrites. Entries with no client menu give an empty
        // list and are skipped, so they never clear an earlier menu. Each menu item is tagged with
        // the identifier of the outer entry.
        val clientMenuMap = buildMap {
            clientMenuEntries.forEach { databaseConversationEntryWithRelatedEntries ->
                val systemEntryIdentifier = databaseConversationEntryWithRelatedEntries.conversationEntry.identifier
                databaseConversationEntryWithRelatedEntries.entries?.forEach { databaseEntryWithRelatedClientMenu ->
                    ChoicesFormatMapper.toParticipantMenuItems(
                        sourceEntryIdentifier = systemEntryIdentifier,
                        optionItems = databaseEntryWithRelatedClientMenu.clientMenu?.optionItems ?: listOf()
                    )
                        .takeIf { it.isNotEmpty() }
                        ?.let { databaseEntryWithRelatedClientMenuMap ->
                            this[databaseEntryWithRelatedClientMenu.participant.subject] = databaseEntryWithRelatedClientMenuMap
                        }
                }
            }
        }

        // Participants absent from the map get a null client menu.
        return input.mapList { databaseParticipantWithRelated ->
            toCoreParticipantWithMenu(databaseParticipantWithRelated, clientMenuMap[databaseParticipantWithRelated.participant.subject])
        }
    }

    fun fromParticipant(input: Participant): ConversationEntrySender {
        return ConversationEntrySender(
            subject = input.subject,
            isLocal = input.isLocal,
            app = input.app,
            roleType = input.roleType.name,
            context = input.context,
            displayName = input.displayName
        )
    }

    fun fromParticipants(input: List<CoreParticipant>): List<ConversationEntrySender> {
        return input.mapList(::fromParticipant)
    }

    fun toCoreParticipant(input: ConversationEntrySender): CoreParticipant {
        // The stored role name is parsed back with ParticipantRoleType.enumValueOf, matching the
        // name that fromParticipant writes.
        return CoreParticipant(
            subject = input.subject,
            isLocal = input.isLocal,
            app = input.app,
            roleType = ParticipantRoleType.enumValueOf(input.roleType),
            context = input.context,
            displayName = input.displayName
        )
    }

    fun toCoreParticipantWithMenu(
        input: DatabaseParticipantWithRelated,
        list: List<ParticipantMenuItem>?
    ): CoreParticipant {
        return toCoreParticipant(input.participant)
            .copy(
                clientMenu = if (list != null) {
                    ParticipantClientMenu(list)
                } else {
                    null
                }
            )
    }
}
