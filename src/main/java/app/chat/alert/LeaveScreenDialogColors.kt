package app.chat.alert

import androidx.compose.ui.graphics.Color

/**
 * Each of the eight colors defaults to Color.Unspecified, so callers override only the slots they need.
 */
data class LeaveScreenDialogColors(
    val background: Color = Color.Unspecified,
    val content: Color = Color.Unspecified,
    val leaveButton: Color = Color.Unspecified,
    val leaveButtonText: Color = Color.Unspecified,
    val leaveButtonBorder: Color = Color.Unspecified,
    val cancelButton: Color = Color.Unspecified,
    val cancelButtonText: Color = Color.Unspecified,
    val cancelButtonBorder: Color = Color.Unspecified,
) {
}
