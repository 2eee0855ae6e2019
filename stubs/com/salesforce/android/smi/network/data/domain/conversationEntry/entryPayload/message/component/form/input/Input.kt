// Stand-in for the Salesforce In-App Messaging SDK (not served here): one input of a form message (a text
// field, a list of options, an option picker, a date picker) and the value the user gave it on the form.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class Input {
    abstract val id: String
    abstract val label: TitleItem
    abstract val hintText: String?
    abstract val required: Boolean?
    abstract val inputType: InputType

    /** Whether the user has given this input a value. */
    internal abstract fun hasValue(): Boolean

    /** Null when the input may be submitted as it stands. */
    fun validate(): ValidationError? =
        if (required == true && !hasValue()) ValidationError.Required else null

    enum class InputType { TextInput, SelectInput, OptionPickerInput, DatePickerInput }

    enum class ValidationError { Required }

    data class TextInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = false,
        val textInputType: TextInputType? = null,
        val prefixText: String? = null,
        val placeholder: String? = null,
        val maximumCharacterCount: Int? = null,
        val textContentType: TextContentType? = null,
        val keyboardType: TextKeyboardType? = null
    ) : Input() {
        override val inputType: InputType get() = InputType.TextInput
        var value: String? = null

        override fun hasValue() = !value.isNullOrBlank()

        enum class TextInputType { SingleLine, Multiline }

        enum class TextContentType { Name, EmailAddress, TelephoneNumber, PostalAddress, PostalCode, Url, Password, Username }

        enum class TextKeyboardType {
            URL, NumbersAndPunctuation, AsciiCapable, DecimalPad, EmailAddress, NumberPad, Default, NamePhonePad, PhonePad,
            Twitter, WebSearch
        }
    }

    data class SelectInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = false,
        val options: List<OptionItem.TypedOptionItem.TitleOptionItem>,
        val multipleSelection: Boolean = false
    ) : Input() {
        override val inputType: InputType get() = InputType.SelectInput
        var value: List<OptionItem.TypedOptionItem.TitleOptionItem> = emptyList()

        override fun hasValue() = value.isNotEmpty()
    }

    data class OptionPickerInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = false,
        val options: List<OptionItem.TypedOptionItem.TitleOptionItem>,
        val selectedOptionIndex: Int? = null
    ) : Input() {
        override val inputType: InputType get() = InputType.OptionPickerInput
        var value: OptionItem.TypedOptionItem.TitleOptionItem? = selectedOptionIndex?.let { options.getOrNull(it) }

        /** The options as the picker screen names them. */
        val optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem> get() = options

        override fun hasValue() = value != null
    }

    data class DatePickerInput(
        override val id: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = false,
        val minimumDate: String? = null,
        val maximumDate: String? = null,
        val startDate: String? = null,
        val dateFormat: String? = null
    ) : Input() {
        override val inputType: InputType get() = InputType.DatePickerInput
        var value: String? = null

        override fun hasValue() = !value.isNullOrBlank()

        /** The pattern the value and the date bounds are written in (ISO date when none is given). */
        val dateOrTimeFormat: String get() = dateFormat ?: "yyyy-MM-dd"

        /** Whether the pattern carries a time of day (an hour field), so a time picker is shown too. */
        val isDateTimeValue: Boolean get() = dateOrTimeFormat.any { it == 'H' || it == 'h' || it == 'k' || it == 'K' }
    }
}
