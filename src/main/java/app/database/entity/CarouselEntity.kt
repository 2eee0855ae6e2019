package app.database.entity

/**
 * A carousel message of the conversation store (table DatabaseCarousel), keyed by its entry; its
 * items are rows of their own that point at it.
 */
data class CarouselEntity(
    val parentEntryId: String,
)
