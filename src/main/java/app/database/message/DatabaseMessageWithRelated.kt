package app.database.message

import androidx.room.Embedded
import app.database.model.MessagePayload

/**
 * A stored message (its DatabaseMessage row) as the conversation store reads it with an entry; the
 * entry's message and the message it replies to are read this way.
 */
data class DatabaseMessageWithRelated(
    @Embedded val base: MessagePayload,
)
