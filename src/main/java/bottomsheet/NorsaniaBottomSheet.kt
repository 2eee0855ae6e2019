package bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.dimensions

/**
 * A modal bottom sheet that is shown only while [visible] is true and lays out its content
 * in a column with bottom padding.
 *
 * @param visible whether the bottom sheet is shown
 * @param onDismissRequest callback invoked when the sheet should be dismissed
 * @param dragHandle drag handle shown at the top of the sheet
 * @param properties properties of the modal bottom sheet
 * @param sheetState current state of the bottom sheet
 * @param content composable content displayed inside the bottom sheet
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onDismissRequest: () -> Unit,
    dragHandle: (@Composable () -> Unit)? = { BottomSheetDefaults.DragHandle() },
    properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties,
    sheetState: SheetState = rememberModalBottomSheetState(),
    content: @Composable ColumnScope.() -> Unit,
) {
    // When visible is false the sheet is dropped from composition rather than animated closed. The
    // default sheetState is remembered outside this check, so it survives toggling visible.
    if (visible) {
        // Nothing here resets visible, so onDismissRequest must clear it or the sheet stays
        // composed. Content runs inside a Column, giving it ColumnScope and the theme's bottom
        // padding below the last item.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background,
            dragHandle = dragHandle,
            properties = properties,
            content = {
                Column(
                    modifier = Modifier.padding(bottom = MaterialTheme.dimensions.sheetBottomPadding)
                ) { content() }
            }
        )
    }
}
