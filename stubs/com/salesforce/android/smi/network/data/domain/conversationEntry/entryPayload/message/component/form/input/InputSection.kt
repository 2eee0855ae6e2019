// Stand-in for the Salesforce In-App Messaging SDK (not served here): one step of a form message (one
// input, the input the next step shows, and whether this step submits the form).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

sealed class InputSection {
    abstract val sectionType: SectionType

    /** Null when the step may be left: its input holds what it requires. */
    abstract fun validate(): Input.ValidationError?

    enum class SectionType { SingleInputSection }

    data class SingleInputSection(
        val input: Input,
        val nextSectionInputId: String? = null,
        val submitForm: Boolean = false
    ) : InputSection() {
        override val sectionType: SectionType get() = SectionType.SingleInputSection

        override fun validate(): Input.ValidationError? = input.validate()
    }
}
