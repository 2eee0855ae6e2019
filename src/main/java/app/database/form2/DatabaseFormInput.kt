/*
 * Form header fields keyed by parentEntryId; formatType defaults to Inputs, and the other optional
 * fields default to null.
 */
package app.database.form2

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat

class DatabaseFormInput(
    val parentEntryId: String,
    val formTitle: String,
    val message: String,
    val sections: List<Any>? = null,
    val submitLabel: String? = null,
    val formatType: FormFormat.FormFormatType? = FormFormat.FormFormatType.Inputs,
)
