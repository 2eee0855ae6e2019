package app.chat.alert

import i2.p1_2

/**
 * Each of the eight colors defaults to p1_2.b.h(), so callers override only the slots they need.
 */
data class LeaveScreenDialogColors(
    val background: p1_2 = p1_2.b.h(),
    val content: p1_2 = p1_2.b.h(),
    val leaveButton: p1_2 = p1_2.b.h(),
    val leaveButtonText: p1_2 = p1_2.b.h(),
    val leaveButtonBorder: p1_2 = p1_2.b.h(),
    val cancelButton: p1_2 = p1_2.b.h(),
    val cancelButtonText: p1_2 = p1_2.b.h(),
    val cancelButtonBorder: p1_2 = p1_2.b.h(),
) {
}
