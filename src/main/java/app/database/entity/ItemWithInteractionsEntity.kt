package app.database.entity

/**
 * One item of a carousel (table DatabaseItemWithInteractions), keyed to its entry by parentEntryId:
 * its title, optional subtitle and image; the itemId is generated on insert (0 until then).
 */
data class ItemWithInteractionsEntity(
    val parentEntryId: String,
    val title: String,
    val subTitle: String?,
    val imageId: String,
    val itemId: Long = 0,
)
