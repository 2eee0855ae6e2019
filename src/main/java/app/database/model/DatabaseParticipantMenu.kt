/*
 * Holds only the entry id of a participant menu.
 */
package app.database.model

class DatabaseParticipantMenu(
    val entryId: String,
)
