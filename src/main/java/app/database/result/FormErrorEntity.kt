package app.database.result

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError

/**
 * An error the service found in a submitted form (table DatabaseFormError), keyed by the entry of
 * the form's result.
 */
data class FormErrorEntity(
    val parentEntryId: String,
    val errorType: FormError.ErrorType,
    val errorMessage: String,
    val errorCode: String?,
)
