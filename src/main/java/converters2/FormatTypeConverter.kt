/*
 * Stores a MessageFormat.FormatType in Room as its scopedName string and resolves that string back
 * to a constant. Writing just reads scopedName from whichever of the five format-type enums holds
 * the value. Reading scans those enums in a fixed order and returns the first exact match.
 */
package converters2

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

object FormatTypeConverter {
    @TypeConverter
    @JvmStatic
    fun fromScopedName(value: String): MessageFormat.FormatType {
        // Order matters: StaticContent, Choices, ChoicesResponse, Form, then FormResponse. If two
        // enums shared a scopedName, the earlier one would win, and a round trip could change the
        // type.
        for (formatType in StaticContentFormat.StaticContentFormatType.values()) {
            // The match is case-sensitive, so a stored name that differs only in letter case
            // matches nothing.
            if (formatType.scopedName.equals(value, ignoreCase = false)) {
                return formatType
            }
        }
        for (formatType in ChoicesFormat.ChoicesFormatType.values()) {
            if (formatType.scopedName.equals(value, ignoreCase = false)) {
                return formatType
            }
        }
        for (formatType in ChoicesResponseFormat.ChoicesResponseFormatType.values()) {
            if (formatType.scopedName.equals(value, ignoreCase = false)) {
                return formatType
            }
        }
        for (formatType in FormFormat.FormFormatType.values()) {
            if (formatType.scopedName.equals(value, ignoreCase = false)) {
                return formatType
            }
        }
        for (formatType in FormResponseFormat.FormResponseFormatType.values()) {
            if (formatType.scopedName.equals(value, ignoreCase = false)) {
                return formatType
            }
        }
        // A string found in none of the five enums, an empty one included, reads back as Text and
        // does not throw.
        return StaticContentFormat.StaticContentFormatType.Text
    }

    /**
     * The when has no else branch, so it compiles only while it covers every FormatType subtype. A
     * new subtype needs a branch here and a loop in fromScopedName, or it will read back as Text.
     */
    @TypeConverter
    @JvmStatic
    fun toScopedName(value: MessageFormat.FormatType): String = when(value) {
        is ChoicesFormat.ChoicesFormatType -> value.scopedName
        is ChoicesResponseFormat.ChoicesResponseFormatType -> value.scopedName
        is StaticContentFormat.StaticContentFormatType -> value.scopedName
        is FormFormat.FormFormatType -> value.scopedName
        is FormResponseFormat.FormResponseFormatType -> value.scopedName
    }
}
