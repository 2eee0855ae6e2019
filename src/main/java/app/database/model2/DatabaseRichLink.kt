/*
 * Holds the stored fields of a rich link that belongs to a parent entry.
 */
package app.database.model2

data class DatabaseRichLink(

    val imageId: String,
    val title: String,
    val url: String,
    val assetUrl: String,
    val mimeType: String,
    val description: String?,
    val name: String,
    val parentEntryId: String
)
