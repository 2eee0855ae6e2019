package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat.FormatType
import com.squareup.moshi.JsonClass

/**
 * A response to a [ChoicesFormat].
 *
 * Currently, there are two types of responses:
 * [ChoicesResponseSelectionsFormat]
 * [ExperienceTypeFormat]
 */
public sealed interface ChoicesResponseFormat : MessageFormat {

    /**
     * The type of [ChoicesResponseFormat].
     */
    public override val formatType: ChoicesResponseFormatType

    /**
     * Enumeration of the supported types of [ChoicesResponseFormat].
     */
    public enum class ChoicesResponseFormatType(override val scopedName: String) : FormatType {
        Selections("Selections"),
        /**
         * The scoped name differs from the constant name; the two are not interchangeable.
         */
        ExperienceType("ChoicesResponseExperienceType");

        public companion object : FormatType.EnumValueTypeHelper<ChoicesResponseFormatType> {
            /**
             * Matches on the Kotlin constant name, not on scopedName, so "ExperienceType" resolves
             * but "ChoicesResponseExperienceType" returns null. Unknown names give null instead of
             * the exception valueOf would throw.
             */
            override fun enumValueOfOrNull(name: String): ChoicesResponseFormatType? =
                values().firstOrNull { it.name == name }
        }
    }

    /**
     * Represents the [ChoicesResponseFormatType.Selections] type response to a [ChoicesFormat].
     */
    @JsonClass(generateAdapter = true)
    public class ChoicesResponseSelectionsFormat(
        public val selectedOptions: List<OptionItem.SelectionsOptionItem>,
    ) : ChoicesResponseFormat {
        /**
         * This is a body property, not a constructor parameter, so the generated adapter neither
         * reads nor writes it; the type is fixed by the class alone.
         */
        public override val formatType: ChoicesResponseFormatType = ChoicesResponseFormatType.Selections
    }

    /**
     * Represents the [ChoicesResponseFormatType.ExperienceType] type response to a [ChoicesFormat].
     */
    @JsonClass(generateAdapter = true)
    public class ExperienceTypeFormat(
        public val experienceTypeResponse: ExperienceTypeChoicesResponse,
    ) : ChoicesResponseFormat {
        /**
         * Fixed per class like Selections; it never appears in this format's JSON.
         */
        public override val formatType: ChoicesResponseFormatType = ChoicesResponseFormatType.ExperienceType
    }

}
