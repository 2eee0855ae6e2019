// Stand-in for the Salesforce In-App Messaging SDK (not served here): what the service made of a submitted
// form (the records it created, or the errors it found).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result

sealed class FormResult {
    abstract val resultType: FormResultType

    enum class FormResultType { FormInputsResponse, FormRecordsResult, FormErrorResult }

    data class FormRecordsResult(val records: List<RecordResult>) : FormResult() {
        override val resultType: FormResultType get() = FormResultType.FormRecordsResult
    }

    data class FormErrorResult(val errors: List<FormError>) : FormResult() {
        override val resultType: FormResultType get() = FormResultType.FormErrorResult
    }
}
