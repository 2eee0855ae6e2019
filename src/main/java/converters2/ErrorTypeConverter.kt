/*
 * Lets Room store a PreChatErrorType column as its enum constant name.
 */
package converters2

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

object ErrorTypeConverter {
    @TypeConverter
    @JvmStatic
    fun toName(errorType: PreChatErrorType): String {
        return errorType.name
    }

    @TypeConverter
    @JvmStatic
    fun fromName(value: String): PreChatErrorType {
        // valueOf is case-sensitive and throws IllegalArgumentException for a name that no
        // constant has.
        return PreChatErrorType.valueOf(value)
    }
}
