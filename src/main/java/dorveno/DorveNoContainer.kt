/*
 * Renders a pre-chat form from a list of visible fields. The public container separates at most
 * one terms-and-conditions entry from the PreChatField entries, sorts the latter by order, and
 * picks one of two layouts. If the terms are the only visible entry, a plain Column shows the
 * title, a weighted spacer and the terms. Otherwise a LazyColumn shows the title, then each field,
 * then the terms. Each field is routed by runtime type and field type to a selection, text or
 * checkbox composable. Read-only state comes from the SubmissionReceipt view mode, and keyboard
 * IME actions move focus down through the fields.
 */
package dorveno

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.dorveno.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import app.dorveno.fields.DorveNoCheckboxField
import app.dorveno.fields.DorveNoSelectionField
import app.dorveno.fields.DorveNoTextField
import app.dorveno.fields.TermsAndConditionsField
import keyboard.toKeyboardType
import smi.ui.theme.SmiDimens
import app.dorveno.ui.DorveNoTitle

@Composable
fun DorveNoFormContainer(
    modifier: Modifier = Modifier,
    visibleFields: List<FormField>,
    enabled: Boolean,
    viewMode: DorveNoViewMode,
) {
    val containerModifier = modifier
        .fillMaxWidth()
        .padding(SmiDimens.Padding.mediumSize)

    Column(modifier = containerModifier) {
        // Only the first TermsAndConditions entry is used. Any further ones are ignored.
        val termsAndConditions = visibleFields.filterIsInstance<TermsAndConditions>().firstOrNull()
        // Entries that are neither TermsAndConditions nor PreChatField are dropped here. Sorting
        // by order fixes the on-screen sequence regardless of input order.
        val visibleFormFields = visibleFields.filterIsInstance<PreChatField>().sortedBy { it.order }

        // The size check uses the unfiltered list, so any second entry of any type selects the
        // lazy layout. For example, [terms] goes static, while [terms, field] goes lazy.
        if (visibleFields.size == 1 && termsAndConditions != null) {
            // Static Column Layout - Only Terms and Conditions are visible
            StaticColumnLayout(viewMode, termsAndConditions, enabled)
        } else {
            // Lazy Column Layout - General layout for other cases
            LazyColumnLayout(termsAndConditions, viewMode, enabled, visibleFormFields)
        }
    }
}

@Composable
private fun StaticColumnLayout(
    viewMode: DorveNoViewMode,
    termsAndConditions: TermsAndConditions,
    enabled: Boolean,
) {
    // The weighted spacer below takes all height left in this Column, which pushes the terms field
    // to the bottom under the title.
    Column(modifier = Modifier) {
        DorveNoTitle(viewMode)

        // Render spacer only when Terms and Conditions are the only field
        Spacer(modifier = Modifier.testTag("TERMS_ONLY_SPACER").weight(1f))
        // Render Terms and Conditions field
        TermsAndConditionsField(
            modifier = Modifier,
            conditions = termsAndConditions,
            isEnabled = viewMode != DorveNoViewMode.SubmissionReceipt,
            isRequired = enabled,
        )
    }
}

@Composable
private fun LazyColumnLayout(
    termsAndConditions: TermsAndConditions?,
    viewMode: DorveNoViewMode,
    enabled: Boolean,
    visibleFormFields: List<PreChatField>,
) {
    // The focus manager is read here in composable scope because buildLazyColumn is a plain
    // function. Its keyboard actions capture this instance.
    val focusManager = LocalFocusManager.current
    val lazyListModifier = Modifier
        .fillMaxWidth()
        .padding(SmiDimens.Padding.xSmall)

    // Render the rest of the fields within a LazyColumn
    LazyColumn(
        modifier = lazyListModifier,
    ) {
        buildLazyColumn(visibleFormFields, termsAndConditions, viewMode, focusManager, enabled, this)
    }
}

/**
 * Items are added in a fixed order: the title, then the sorted fields, then the optional terms.
 * This keeps the terms last in the list.
 */
private fun buildLazyColumn(
    visibleFormFields: List<PreChatField>,
    termsAndConditions: TermsAndConditions?,
    viewMode: DorveNoViewMode,
    focusManager: FocusManager,
    enabled: Boolean,
    scope: LazyListScope,
) {
    // Add DorveNoTitle as the first item in the LazyColumn
    scope.item {
        DorveNoTitle(viewMode)
    }
    // The last field gets Done and every earlier field gets Next. With three fields, indices 0 and
    // 1 move focus down and index 2 clears focus.
    scope.itemsIndexed(visibleFormFields) { index, field ->
        val imeAction = if (index == visibleFormFields.lastIndex) ImeAction.Done else ImeAction.Next
        // Both callbacks are set on every item. Only the one matching the item's imeAction is
        // triggered by the keyboard.
        val keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
            onNext = { focusManager.moveFocus(FocusDirection.Down) },
        )

        DorveNoFieldItem(
            field = field,
            viewMode = viewMode,
            enabled = enabled,
            keyboardActions = keyboardActions,
            imeAction = imeAction,
        )
    }
    // The terms item is appended only when present, after all fields, so it always comes at the
    // end of the list.
    if (termsAndConditions != null) {
        scope.item {
            // Render Terms and Conditions at the end
            TermsAndConditionsField(
                conditions = termsAndConditions,
                isEnabled = viewMode != DorveNoViewMode.SubmissionReceipt,
                isRequired = enabled,
            )
        }
    }
}

@Composable
private fun DorveNoFieldItem(
    field: FormField,
    viewMode: DorveNoViewMode,
    enabled: Boolean,
    keyboardActions: KeyboardActions,
    imeAction: ImeAction,
) {
    // Branches are tested in order, so a ChoiceListField always reaches the selection composable.
    // This holds even if it would also match PreChatField. A field matching neither branch renders
    // nothing.
    when (field) {
        is ChoiceListField -> {
            // The selection field receives the IME action but no keyboardActions, so Next or Done
            // here does not move or clear focus through this code.
            DorveNoSelectionField(
                field = field,
                readOnly = viewMode == DorveNoViewMode.SubmissionReceipt,
                validate = enabled,
                imeOptions = ImeOptions.Default.copy(
                    keyboardType = field.toKeyboardType(),
                    imeAction = imeAction,
                ),
            )
        }

        is PreChatField -> {
            when (field.type) {
                // A PreChatField of type ChoiceList that is not a ChoiceListField falls through to
                // a single-line text field.
                PreChatFieldType.Text,
                PreChatFieldType.ChoiceList,
                PreChatFieldType.Email,
                PreChatFieldType.Number,
                PreChatFieldType.Phone,
                -> {
                    DorveNoTextField(
                        dorveNoField = field,
                        isReadOnly = viewMode == DorveNoViewMode.SubmissionReceipt,
                        isFocused = enabled,
                        keyboardActions = keyboardActions,
                        imeOptions = ImeOptions.Default.copy(
                            singleLine = true,
                            keyboardType = field.toKeyboardType(),
                            imeAction = imeAction,
                        ),
                    )
                }

                // Checkbox fields take no keyboard options. Their checked value is taken directly
                // from enabled.
                PreChatFieldType.Checkbox,
                -> {
                    // Checkbox
                    DorveNoCheckboxField(
                        field = field,
                        readOnly = viewMode == DorveNoViewMode.SubmissionReceipt,
                        checked = enabled,
                    )
                }
            }
        }
    }
}
