package app.database.result

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult

/**
 * The answer to a form (table DatabaseFormResponse), keyed by its entry: what kind of result it is,
 * the form's title and, for a custom experience, the values entered (each a map of its fields).
 */
data class FormResponse(
    val parentEntryId: String,
    val resultType: FormResult.FormResultType? = null,
    val formTitle: String? = null,
    val inputValues: List<Map<String, Any>>? = null,
)
