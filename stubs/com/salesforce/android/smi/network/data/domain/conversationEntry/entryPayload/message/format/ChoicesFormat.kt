// Stand-in for the Salesforce In-App Messaging SDK (not served here): a message that offers choices (buttons,
// quick replies, a carousel of cards, or a custom experience's options).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/**
 * Each case reports one fixed ChoicesFormatType, so callers can branch on that type or match the
 * sealed cases exhaustively; DisplayableOptionsFormat reports Buttons, and the ExperienceType
 * entry is scoped as ChoicesExperienceType, apart from the form and static entries.
 */
sealed interface ChoicesFormat : MessageFormat {
    override val formatType: ChoicesFormatType

    enum class ChoicesFormatType(override val scopedName: String) : MessageFormat.FormatType {
        Buttons("Buttons"),
        QuickReplies("QuickReplies"),
        Carousel("Carousel"),
        ExperienceType("ChoicesExperienceType")
    }

    data class DisplayableOptionsFormat(
        val optionItems: List<OptionItem.TypedOptionItem>,
        val text: String
    ) : ChoicesFormat {
        override val formatType: ChoicesFormatType get() = ChoicesFormatType.Buttons
    }

    data class QuickRepliesFormat(
        val optionItems: List<OptionItem.TypedOptionItem>,
        val text: String
    ) : ChoicesFormat {
        override val formatType: ChoicesFormatType get() = ChoicesFormatType.QuickReplies
    }

    data class CarouselFormat(
        val items: List<TitleItem.TitleItemWithInteractions>,
        val images: List<FileAsset.ImageAsset.CarouselImage>
    ) : ChoicesFormat {
        override val formatType: ChoicesFormatType get() = ChoicesFormatType.Carousel
    }

    data class ExperienceTypeFormat(
        val message: String? = null,
        val targetType: String,
        val targetProperty: String? = null,
        val sourceType: String? = null,
        val optionType: String,
        val optionItems: List<OptionItem.TypedOptionItem.ExperienceTypeOptionItem>
    ) : ChoicesFormat {
        override val formatType: ChoicesFormatType get() = ChoicesFormatType.ExperienceType
    }
}
