/*
 * Pairs a participant menu with its option items, which are typed as Any.
 */
package app.database.model

data class DatabaseParticipantMenuWithRelated(
    val base: DatabaseParticipantMenu,

    val optionItems: List<Any>
)
