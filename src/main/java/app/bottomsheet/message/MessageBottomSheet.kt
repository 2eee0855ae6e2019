/*
 * Shows a message inside a bottom sheet. MessageBottomSheet hands BasicBottomSheet the sheet state
 * taken from MessageState, together with its own drag flag and callbacks. As content it supplies
 * the state's message, resolved to a string and centred across the full width.
 */
package app.bottomsheet.message

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.spacing
import bottomsheet.basic.BasicBottomSheet

@Composable
fun MessageBottomSheet(
    modifier: Modifier = Modifier,
    state: MessageState,
    isDraggable: Boolean = false,
    onButtonClick: (() -> Unit)? = null,
    onSecondaryButtonClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit
) {
    BasicBottomSheet(
        modifier = modifier,
        state = state.bottomSheetState,
        isDraggable = isDraggable,
        onButtonClick = onButtonClick,
        onSecondaryButtonClick = onSecondaryButtonClick,
        onDismissRequest = onDismissRequest,
        contentView = { MessageBottomSheetContent(state) }
    )
}

@Composable
private fun MessageBottomSheetContent(state: MessageState) {
    // The test tag lets UI tests find the message text, and the bottom padding comes from the
    // theme's spacing instead of a fixed value.
    Text(
        modifier = Modifier.fillMaxWidth()
            .padding(bottom = MaterialTheme.spacing.bottomPadding)
            .testTag("bottonsheet_message"),
        text = state.message.asString(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}
