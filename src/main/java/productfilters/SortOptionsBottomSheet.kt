/*
 * Draws a sort sheet whose visibility and checked row come only from the SortOptionsState passed
 * in. The sheet never changes that state: dismissing calls onDismiss and every tap reports an
 * option name, so the caller must update the state to move the check or hide the sheet.
 */
package productfilters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.theme.spacing
import bottomsheet.AppBottomSheet
import com.norsania.br.R

/**
 * A product list's sort sheet, shown while [state] is visible: one row a sort option, the applied
 * one marked; a tap reports the option's name (the lists' view models look the option up by it).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sortOptionsBottomSheet(
    state: SortOptionsState,
    onDismiss: () -> Unit,
    onSortSelected: (String) -> Unit,
) {
    // Visibility follows state.isVisible alone, so the sheet shows or hides only when the caller
    // passes a new state.
    AppBottomSheet(
        visible = state.isVisible,
        onDismissRequest = onDismiss,
    ) {
        Text(
            text = stringResource(R.string.sort),
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
            style = MaterialTheme.typography.titleMedium,
        )
        // Rows keep the list's order, and an empty list shows only the title. Each row's test tag
        // uses the option's position, e.g. "sort_option_2".
        state.sortOptions.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSortSelected(option.name) }
                    .padding(horizontal = MaterialTheme.spacing.medium)
                    .testTag("sort_option_${option.position}"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A row is checked when its option equals selectedOption, so with none applied
                // (null) no row is checked. The radio repeats the row's tap, so both report the
                // same name, and the applied option reports again if tapped.
                RadioButton(selected = option == state.selectedOption, onClick = { onSortSelected(option.name) })
                // The visible label is the same name that a tap reports.
                Text(text = option.name, style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}
