package app.dorveno.fields

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.chat.alert.LocalTextRenderer
import app.dorveno.ui.FormCheckbox
import app.resources2.StyleIds
import theme.extendedColors
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import markdown.DefaultMarkdownRoot

/**
 * A composable for a terms and conditions agreement field.
 *
 * Displays the terms and conditions label, if any, and renders a checkbox
 * when the terms and conditions are required.
 *
 * ## Accessibility
 * The checkbox state is exposed semantically: a checked field reports
 * a localized "checked" description and an unchecked field reports a localized
 * "unchecked" description.
 *
 * @param modifier   Compose modifier applied to the containing row.
 * @param conditions The [TermsAndConditions] configuration holding the agreement label.
 * @param isEnabled  Whether the checkbox is enabled.
 * @param isRequired Whether the checkbox is shown in its error state.
 */
@Composable
internal fun TermsAndConditionsField(
    modifier: Modifier = Modifier,
    conditions: TermsAndConditions,
    isEnabled: Boolean = false,
    isRequired: Boolean = false
) {
    val alert = LocalTextRenderer.current
    val context = LocalContext.current
    val checkboxModifier = modifier
        .fillMaxWidth()
        .semantics(mergeDescendants = true) {
            // The row merges its children's semantics, so the label and checkbox are announced as
            // one element carrying this checked or unchecked description.
            setCheckedSemantics(conditions, context, this)
        }
    // Copied into a local so the null check below smart-casts it to String, including inside the
    // lambda.
    val label = conditions.label
    Row(
        modifier = checkboxModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        if (label != null) {
            alert.Render(label) { label.showLabelText() }
        }
        // Only an explicit true shows the checkbox; any other value leaves just the label, and
        // with no label the row is empty.
        if (conditions.isTermsAndConditionsRequired == true) {
            // isRequired only switches the error state; whether the checkbox appears at all
            // depends on the conditions.
            FormCheckbox(conditions, updateValue = isRequired, validate = !isEnabled)
        }
    }
}

/**
 * Sets localized semantics for the terms checkbox so that
 * assistive technologies announce whether the agreement is currently checked.
 */
private fun setCheckedSemantics(conditions: TermsAndConditions, context: Context, semantics: SemanticsPropertyReceiver) {
    val description = if (conditions.isChecked) {
        context.getString(StyleIds.termsCheckedDescription)
    } else {
        context.getString(StyleIds.termsUncheckedDescription)
    }
    semantics.contentDescription = description
}

/**
 * Provides a text style taken from [MaterialTheme.typography] with the theme's label
 * color and renders the terms text with it.
 */
@Composable
private fun String.showLabelText() {
    // Only content composed inside this block picks up the label-colored style.
    CompositionLocalProvider(
        LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(
            color = MaterialTheme.extendedColors.palette.text1
        )
    ) {
        label()
    }
}

/** Renders the label text. */
@Composable
private fun String.label() = DefaultMarkdownRoot(content = this)
