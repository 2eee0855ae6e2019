// Stand-in for the Salesforce In-App Messaging SDK (not served here): the answer a form response carries for
// one input (a single value, or the options the user selected).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class InputValue {
    abstract val inputId: String
    abstract val inputlabel: TitleItem?
    abstract val inputValueType: InputValueType

    enum class InputValueType { SingleInputValue, SelectedOptionsInputValue }

    data class SingleInputValue(
        override val inputId: String,
        override val inputlabel: TitleItem? = null,
        val value: Value
    ) : InputValue() {
        override val inputValueType: InputValueType get() = InputValueType.SingleInputValue
    }

    data class SelectedOptionsInputValue(
        override val inputId: String,
        override val inputlabel: TitleItem? = null,
        val value: List<OptionItem.SelectionsOptionItem>
    ) : InputValue() {
        override val inputValueType: InputValueType get() = InputValueType.SelectedOptionsInputValue
    }
}
