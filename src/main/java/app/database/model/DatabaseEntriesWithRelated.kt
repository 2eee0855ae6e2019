/*
 * Groups a participant-changed entry with its sender and an optional client menu, which may be
 * null.
 */
package app.database.model

import app.database.ConversationEntrySender

data class DatabaseEntriesWithRelated(
    val base: DatabaseParticipantChangedEntry,

    val participant: ConversationEntrySender,

    val clientMenu: DatabaseParticipantMenuWithRelated?
)
