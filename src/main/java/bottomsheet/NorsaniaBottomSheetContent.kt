/*
 * Lays out a bottom sheet's body from top to bottom: the close control, icon, title, optional
 * divider, the caller's content, then the primary and secondary buttons. Optional parts appear
 * only when the state holds them. The second overload turns a title-and-buttons state into
 * AppBottomSheetState and delegates to the first, folding its overall loading flag into the
 * primary button.
 */
package bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.buttons.AppButton
import app.buttons.AppButtonState
import app.icons.drawIcon
import app.ui.theme.spacing
import ui.graphics.UiText

/**
 * The body of a sheet: its icon, its title with a close control, the caller's content and the
 * state's buttons. A button without its own click callback closes the sheet (onDismissRequest).
 */
@Composable
fun NorsaniaBottomSheetContent(
    state: AppBottomSheetState,
    modifier: Modifier = Modifier,
    onButtonClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit,
    onSecondaryButtonClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = MaterialTheme.spacing.medium).testTag(state.tagName),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small),
    ) {
        Box(Modifier.fillMaxWidth()) {
            // The close control is always shown, whatever the state, and it calls onDismissRequest
            // directly.
            IconButton(onClick = onDismissRequest, modifier = Modifier.align(Alignment.TopEnd).testTag("bottonsheet_close")) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
        // The icon and the title are drawn only when non-null.
        state.icon?.let { drawIcon(icon = it) }
        state.title?.let {
            Text(
                text = it.asString(),
                modifier = Modifier.fillMaxWidth().testTag("bottonsheet_title"),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // Depends only on includeTitleDivider, so the divider still appears when there is no
        // title.
        if (state.includeTitleDivider) HorizontalDivider()
        content()
        // The callback is resolved on each click: with onButtonClick null, the click dismisses the
        // sheet.
        state.button?.let { AppButton(it, Modifier.fillMaxWidth()) { (onButtonClick ?: onDismissRequest)() } }
        state.secondaryButton?.let {
            // This falls back to dismissing on its own, independently of the primary button's
            // callback.
            AppButton(it, Modifier.fillMaxWidth()) { (onSecondaryButtonClick ?: onDismissRequest)() }
        }
    }
}

/** What a sheet's body shows when the caller gives its title and buttons apart from a sheet state. */
data class NorsaniaBottomSheetContentState(
    val title: UiText? = null,
    val primaryButton: AppButtonState? = null,
    val isLoading: Boolean = false,
    val secondaryButton: AppButtonState? = null,
)

/**
 * The button shows loading when either flag is set: a primary button with isLoading false and a
 * state with isLoading true gives true. Since this overload passes no secondary callback, the
 * secondary button always dismisses, and fields not set here take AppBottomSheetState's defaults.
 */
@Composable
fun NorsaniaBottomSheetContent(
    state: NorsaniaBottomSheetContentState,
    modifier: Modifier = Modifier,
    onButtonClick: (() -> Unit)? = null,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) = NorsaniaBottomSheetContent(
    AppBottomSheetState(
        title = state.title,
        button = state.primaryButton?.let { it.copy(isLoading = it.isLoading || state.isLoading) },
        secondaryButton = state.secondaryButton,
    ),
    modifier, onButtonClick, onDismissRequest, content = content,
)
