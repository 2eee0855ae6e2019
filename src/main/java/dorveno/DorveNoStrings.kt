package dorveno

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norsania.norsania.R
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

/** The texts and starting state a pre-chat checkbox shows for its field. */
internal object DorveNoStrings {
    /** Whether the checkbox starts ticked: ticked terms, or a field whose input is "true". */
    fun errorTypeFor(field: FormField): Boolean = when (field) {
        is TermsAndConditions -> field.isChecked
        is PreChatField -> field.userInput == "true"
        else -> false
    }

    /** The field's display label, marked when the field is required. */
    @Composable
    fun fieldLabel(field: FormField): String = when (field) {
        is PreChatField ->
            if (field.required) stringResource(R.string.textinput_label_required, field.labels.display) else field.labels.display
        is TermsAndConditions -> field.label.orEmpty()
        else -> ""
    }

    /** What accessibility services read for the field: its label and whether it is required. */
    @Composable
    fun fieldHint(field: FormField): String = when (field) {
        is PreChatField ->
            if (field.required) stringResource(R.string.textinput_state_description_required, field.labels.display) else field.labels.display
        is TermsAndConditions -> field.label.orEmpty()
        else -> ""
    }
}
