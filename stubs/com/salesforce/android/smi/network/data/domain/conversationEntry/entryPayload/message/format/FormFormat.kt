// Stand-in for the Salesforce In-App Messaging SDK (not served here): a form message (titled steps of inputs,
// or a custom experience's inputs with its confirm step).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.ConfirmSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed interface FormFormat : MessageFormat {
    override val formatType: FormFormatType

    enum class FormFormatType(override val scopedName: String) : MessageFormat.FormatType {
        Inputs("Inputs"),
        ExperienceType("FormExperienceType")
    }

    data class InputsFormat(
        val formTitle: TitleItem.DefaultTitleItem,
        val message: TitleItem.DefaultTitleItem,
        val sections: List<InputSection>
    ) : FormFormat {
        override val formatType: FormFormatType get() = FormFormatType.Inputs
    }

    data class ExperienceTypeFormat(
        val message: String? = null,
        val inputs: List<Map<String, Any>>,
        val confirm: ConfirmSection? = null
    ) : FormFormat {
        override val formatType: FormFormatType get() = FormFormatType.ExperienceType

        /** The values the user gave the experience's inputs (set as the form is filled in). */
        var value: List<Map<String, Any>>? = null
    }
}
