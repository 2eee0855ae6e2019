package validation

import android.content.Context
import app.chat.R
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

/**
 * The message a chat form field shows for its validation error; null when the field has none.
 */
fun Input.ValidationError?.getUserMessage(context: Context): String? = when (this) {
    Input.ValidationError.Required -> context.getString(R.string.form_error_required)
    null -> null
}
