/*
 * Shows a modal bottom sheet with a centred message and a vertical radio group of reasons, drawn
 * entirely from a MelriVanState and reporting every user interaction as a MelriVanAction through
 * the single onUIAction callback. Visibility comes from state.bottomSheetState.visible. Tapping
 * outside sends Dismiss, the sheet's own close sends Close, the button sends Confirm, and picking
 * an option sends SelectReason. The composable keeps no selection of its own, so the caller must
 * write the choice back into the state for it to show.
 */
package melrivan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import bottomsheet.AppBottomSheet as NorsaniaBottomSheet
import bottomsheet.NorsaniaBottomSheetContent
import radio.group.ui.AnimatedVerticalRadioGroup
import app.ui.theme.dimens
import com.norsania.br.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MelriVanBottomSheet(
    modifier: Modifier = Modifier,
    state: MelriVanState,
    onUIAction: (MelriVanAction) -> Unit,
) {
    // Remembered across recompositions so the sheet's drag and animation state persists; it is
    // separate from state.bottomSheetState, which only supplies visibility and content.
    val modalSheetState = rememberModalBottomSheetState()
    val sheetState = state.bottomSheetState
    // isTraversalGroup makes accessibility services read the sheet's children together as one
    // group.
    NorsaniaBottomSheet(
        modifier = modifier.semantics { isTraversalGroup = true },
        visible = sheetState.visible,
        onDismissRequest = { onUIAction(MelriVanAction.Dismiss) },
        sheetState = modalSheetState,
    ) {
        // Closing from inside the sheet sends Close, while dismissing from outside sends Dismiss,
        // so the caller can tell the two paths apart.
        NorsaniaBottomSheetContent(
            state = state.bottomSheetState,
            modifier = modifier,
            onDismissRequest = { onUIAction(MelriVanAction.Close) },
            // the continue button of the state's sheet confirms the chosen reason (nothing else sends Confirm)
            onButtonClick = { onUIAction(MelriVanAction.Confirm) },
        ) {
            Column {
                // The test tag is kept exactly as written because UI tests look the message up by
                // this string.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("bottonsheet_message"),
                    text = stringResource(R.string.cancel_reasons_popup_message),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Only the index is reported. It points into state.radioGroup.options, which
                // follow MelriVanRadioOptions.all().
                AnimatedVerticalRadioGroup(
                    modifier = Modifier.padding(vertical = MaterialTheme.dimens.medium),
                    state = state.radioGroup,
                    onOptionSelected = { index ->
                        onUIAction(MelriVanAction.SelectReason(index))
                    }
                )
            }
        }
    }
}
