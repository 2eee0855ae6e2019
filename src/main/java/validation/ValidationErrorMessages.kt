package validation

import android.content.Context
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

/** The text a form shows (and speaks) for a validation error. */
object ValidationErrorMessages {
    fun message(error: Input.ValidationError, context: Context): String? = error.getUserMessage(context)
}
