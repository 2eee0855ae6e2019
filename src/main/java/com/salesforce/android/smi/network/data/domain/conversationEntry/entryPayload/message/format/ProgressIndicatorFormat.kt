/*
 * Describes progress indicator formats; Text is the only kind, carrying a string and a fixed type.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.squareup.moshi.JsonClass

interface ProgressIndicatorFormat {
    val formatType: ProgressIndicatorFormatType

    enum class ProgressIndicatorFormatType {
        Text;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<ProgressIndicatorFormatType> {
            override fun enumValueOfOrNull(name: String): ProgressIndicatorFormatType? {
                // Matches names case-sensitively and returns null for unknown names, where valueOf
                // would throw.
                return entries.find { it.name == name }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    class Text(
        val text: String
    ) : ProgressIndicatorFormat {
        /**
         * This is not a constructor parameter, so the Text adapter neither reads nor writes it.
         */
        override val formatType: ProgressIndicatorFormatType = ProgressIndicatorFormatType.Text
    }
}
