/*
 * Renders the required-field error under a pre-chat field, and emits nothing otherwise.
 */
package app.dorveno.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.norsania.norsania.R
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

/** The error line under a pre-chat field [text]: shown only when [showError] and the field has an error. */
@Composable
fun DorveNoSupportingText(showError: Boolean, errorType: PreChatErrorType?, text: String) {
    // All three checks must pass. A false showError, a null type or None each leave the composable
    // empty, so it takes no space under the field.
    if (showError && errorType != null && errorType != PreChatErrorType.None) {
        // Every error type other than None shows this same required-field string.
        val message = stringResource(R.string.form_error_required)
        // The description puts the field's text before the message, as in "Name: " followed by the
        // message, so a screen reader names the field that failed.
        Text(
            text = message,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.fillMaxWidth().semantics { contentDescription = "$text: $message" },
        )
    }
}
