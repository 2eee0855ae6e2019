/*
 * Data class holding a dialog's title, subtitle, leave and cancel labels, plus optional loading
 * and error text that default to null.
 */
package app.chat.alert

data class LeaveScreenDialogText(
    val title: String,
    val subTitle: String,
    val leaveText: String,
    val cancelText: String,
    val loadingText: String? = null,
    val errorText: String? = null
)
