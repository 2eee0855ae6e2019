package bottomsheet.basic

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bottomsheet.AppBottomSheet
import bottomsheet.AppBottomSheetState
import bottomsheet.NorsaniaBottomSheetContent

/**
 * A sheet shown while state.visible, with the state's icon, title and buttons around contentView.
 * A sheet that is not draggable has no drag handle and is closed only by its own controls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BasicBottomSheet(
    modifier: Modifier = Modifier,
    state: AppBottomSheetState,
    isDraggable: Boolean = state.isDraggable,
    onButtonClick: (() -> Unit)? = null,
    onSecondaryButtonClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit,
    contentView: @Composable () -> Unit,
) {
    AppBottomSheet(
        modifier = modifier,
        visible = state.visible,
        onDismissRequest = onDismissRequest,
        dragHandle = if (isDraggable) ({ BottomSheetDefaults.DragHandle() }) else null,
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { isDraggable || it != SheetValue.Hidden },
        ),
    ) {
        NorsaniaBottomSheetContent(state, Modifier, onButtonClick, onDismissRequest, onSecondaryButtonClick, contentView)
    }
}
