// Stand-in for the Salesforce In-App Messaging SDK (not served here): the answer a form response carries for
// one input, and its kinds (a single value, or the options the user selected).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

sealed class InputValue {
    enum class InputValueType { SingleInputValue, SelectedOptionsInputValue }
}
