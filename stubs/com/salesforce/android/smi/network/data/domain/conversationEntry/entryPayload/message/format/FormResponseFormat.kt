// Stand-in for the Salesforce In-App Messaging SDK (not served here): the answer to a form message (the
// values the user gave, the service's result, or a custom experience's values).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.ExperienceTypeFormResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/**
 * Each of the three response cases reports one fixed FormResponseFormatType; of the scoped names,
 * only Result lacks the FormResponse prefix that Inputs and ExperienceType carry.
 */
sealed interface FormResponseFormat : MessageFormat {
    override val formatType: FormResponseFormatType

    enum class FormResponseFormatType(override val scopedName: String) : MessageFormat.FormatType {
        Inputs("FormResponseInputs"),
        Result("Result"),
        ExperienceType("FormResponseExperienceType")
    }

    data class InputsFormResponseFormat(
        val formTitle: TitleItem,
        val inputValues: List<InputValue>
    ) : FormResponseFormat {
        override val formatType: FormResponseFormatType get() = FormResponseFormatType.Inputs
    }

    data class ResultFormResponseFormat(val result: FormResult) : FormResponseFormat {
        override val formatType: FormResponseFormatType get() = FormResponseFormatType.Result
    }

    data class ExperienceTypeResponseFormat(
        val experienceTypeResponse: ExperienceTypeFormResponse
    ) : FormResponseFormat {
        override val formatType: FormResponseFormatType get() = FormResponseFormatType.ExperienceType
    }
}
