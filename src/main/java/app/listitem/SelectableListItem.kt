package app.listitem

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import labels.ItemLabel

/** A row of a single-choice list: a radio button marked from [state] and the row's content; a tap on the row selects it. */
@Composable
fun SelectableListItem(
    state: ItemLabel,
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().selectable(selected = state.isSelected, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = state.isSelected, onClick = null)
        content()
    }
}
