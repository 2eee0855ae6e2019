/*
 * Lets Room store a ConversationEntryStatus column as an integer: writes use the status's value
 * field, and reads go back through fromValue.
 */
package converters2

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

object ConversationEntryStatusConverter {
    @TypeConverter
    @JvmStatic
    fun fromInt(value: Int): ConversationEntryStatus {
        return ConversationEntryStatus.fromValue(value)
    }

    @TypeConverter
    @JvmStatic
    fun toInt(status: ConversationEntryStatus): Int {
        return status.value
    }
}
