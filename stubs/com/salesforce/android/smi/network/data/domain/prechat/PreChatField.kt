// Stand-in for the Salesforce In-App Messaging SDK (not served here): one field of the pre-chat form,
// with the value the user (or the app) put in it; a hidden field is filled by the app, never shown.
package com.salesforce.android.smi.network.data.domain.prechat

open class PreChatField(
    val name: String,
    // The form's settings of the field and its validation (pre-chat screens).
    open val order: Int = 0,
    open val labels: PreChatLabels = PreChatLabels(name),
    open val type: PreChatFieldType = PreChatFieldType.Text,
    open val required: Boolean = false,
    open val maxLength: Int = 255
) : FormField {
    private var input = ""
    val userInput: String get() = input

    var hidden: Boolean = false
    val isHidden: Boolean get() = hidden

    override fun setUserInput(input: String) {
        this.input = input
    }

    override var errorType: PreChatErrorType = PreChatErrorType.None
    open var isEditable: Boolean = true

    override val isValid: Boolean get() = validate() == PreChatErrorType.None

    override fun validate(): PreChatErrorType =
        if (required && userInput.isEmpty()) PreChatErrorType.RequiredField else PreChatErrorType.None
}
