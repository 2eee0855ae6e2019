/*
 * Converts chat option items to stored FormatChoice rows and back, tagging each row with its
 * parent entry id and its list position. toFormatOptions turns the different typed option kinds
 * into one row shape that keeps the title, the value title and any experience values. The reverse
 * methods first sort rows by their index so rebuilt lists keep the saved order. The caller's
 * method picks the option kind, except inside carousels, where each row's type decides it. A
 * missing carousel still gives a carousel format, with no items and no attachments.
 */
package app.chat.format

import app.mapper.ListMapper
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import entity.CarouselEntity
import entity.FormatChoice
import entity.InteractionItemsWithRelated

object ChoicesFormatMapper {

    fun toFormatOptions(
        parentEntryId: String,
        input: List<OptionItem>,
        formatType: MessageFormat.FormatType
    ): List<FormatChoice> {
        // The lambda's index is stored as the row index, and the reverse methods sort by it to
        // restore the original option order.
        return ListMapper.mapIndexed(input) { item, index ->
            buildFormatOptionChecked(parentEntryId, formatType, item, index)
        }
    }

    fun toParticipantMenuItems(
        parentEntryId: String,
        input: List<FormatChoice>
    ): List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem> {
        // Sorting by the stored index restores the order the options had when toFormatOptions
        // saved them, whatever order the rows arrive in.
        return ListMapper.map(input.sortedBy { it.index }) {
            convertParticipantMenuItem(parentEntryId, it)
        }
    }

    fun toSelectionsOptionItems(
        parentEntryId: String,
        input: List<FormatChoice>
    ): List<OptionItem.SelectionsOptionItem> {
        return ListMapper.map(input.sortedBy { it.index }) {
            convertSelectionsOptionItem(parentEntryId, it)
        }
    }

    fun toCarouselFormat(
        parentEntryId: String,
        carousel: CarouselEntity?
    ): ChoicesFormat.CarouselFormat {
        // A null carousel, or one with null attachments, gives empty lists rather than a null
        // format.
        return ChoicesFormat.CarouselFormat(
            toTitleItemsWithInteractions(parentEntryId, carousel?.items ?: emptyList()),
            carousel?.attachments?.map(StringMapper::toAttachment) ?: emptyList()
        )
    }

    private fun toTitleItemsWithInteractions(
        parentEntryId: String,
        input: List<InteractionItemsWithRelated>
    ): List<TitleItem.TitleItemWithInteractions> {
        return ListMapper.map(input) { toTitleItemWithInteractions(parentEntryId, it) }
    }

    private fun toTitleItemWithInteractions(
        parentEntryId: String,
        interactionItemsWithRelated: InteractionItemsWithRelated
    ): TitleItem.TitleItemWithInteractions {
        val item = interactionItemsWithRelated.item
        // Interactions are sorted by index so each card's options keep their saved order; a new
        // OptionConverter is created for each interaction.
        return TitleItem.TitleItemWithInteractions(
            TitleItem.TitleImageItem(item.title, item.subtitle, item.image),
            ListMapper.map(
                interactionItemsWithRelated.interactions
                    .sortedBy { optionItem -> optionItem.index }
            ) { OptionConverter(parentEntryId).toOptionItem(it) }
        )
    }

    private class OptionConverter(private val parentEntryId: String) {
        /**
         * Only the ExperienceType row type gives an experience option. Its value map is the first
         * element of values, so a row saved with one value round-trips, and a null or empty list
         * gives an empty map. Every other type gives a title option whose value title falls back
         * to the title and then to an empty string.
         */
        fun toOptionItem(choice: FormatChoice): OptionItem.TypedOptionItem {
            val item = if (choice.type == ChoicesFormat.ChoicesFormatType.ExperienceType) {
                OptionItem.TypedOptionItem.ExperienceTypeOptionItem(
                    choice.id,
                    parentEntryId,
                    choice.values?.firstOrNull() ?: emptyMap()
                )
            } else {
                OptionItem.TypedOptionItem.TitleOptionItem(
                    choice.id,
                    parentEntryId,
                    TitleItem.DefaultTitleItem(choice.title ?: ""),
                    TitleItem.DefaultTitleItem(choice.valueTitle ?: choice.title ?: "")
                )
            }

            return item
        }
    }

    private fun convertParticipantMenuItem(parentEntryId: String, choice: FormatChoice): OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem {
        return buildParticipantMenuItem(choice, parentEntryId)
    }

    /**
     * A null title becomes an empty string, so the menu item always has a title.
     */
    private fun buildParticipantMenuItem(choice: FormatChoice, parentEntryId: String): OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem =
        OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem(choice.id, parentEntryId, choice.title.orEmpty())

    private fun convertSelectionsOptionItem(parentEntryId: String, choice: FormatChoice): OptionItem.SelectionsOptionItem {
        return buildSelectionsOptionItem(choice, parentEntryId)
    }

    /**
     * The value title takes priority over the title here, and if both are null the null is passed
     * on as is.
     */
    private fun buildSelectionsOptionItem(choice: FormatChoice, parentEntryId: String): OptionItem.SelectionsOptionItem =
        OptionItem.SelectionsOptionItem(choice.id, parentEntryId, choice.valueTitle ?: choice.title)

    private fun buildFormatOptionChecked(
        parentEntryId: String,
        formatType: MessageFormat.FormatType,
        choice: OptionItem,
        index: Int
    ): FormatChoice {
        return buildFormatOption(
            parentEntryId,
            choice,
            index,
            formatType
        )
    }

    private fun buildFormatOption(
        parentEntryId: String,
        choice: OptionItem,
        index: Int,
        formatType: MessageFormat.FormatType
    ): FormatChoice {
        val id = choice.optionId
        // Title is read from a title option first, then from a participant menu option, then from a
        // selections option; any other option kind gets a null title.
        val title = (choice as? OptionItem.TypedOptionItem.TitleOptionItem)?.titleItem?.title
            ?: (choice as? OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem)?.title
            ?: (choice as? OptionItem.SelectionsOptionItem)?.title
        // Only title options carry a separate value title; for other kinds it copies the title, so
        // a menu option titled "Help" stores "Help" in both fields.
        val valueTitle = (choice as? OptionItem.TypedOptionItem.TitleOptionItem)?.optionValue?.title ?: title
        // An experience option's value is wrapped in a one-element list; every other kind gets
        // null values, which OptionConverter later reads back as an empty map.
        val values = (choice as? OptionItem.TypedOptionItem.ExperienceTypeOptionItem)?.value?.let { listOf(it) }

        return FormatChoice(
            id = id,
            title = title,
            type = formatType,
            index = index,
            valueTitle = valueTitle,
            values = values,
            parentEntryId = parentEntryId
        )
    }

}
