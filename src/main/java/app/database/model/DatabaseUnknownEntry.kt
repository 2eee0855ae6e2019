/*
 * Keeps only an id and the id of its parent entry.
 */
package app.database.model

data class DatabaseUnknownEntry(
    val id: String,

    val parentEntryId: String,
)
