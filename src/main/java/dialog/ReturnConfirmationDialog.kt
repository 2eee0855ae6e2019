package dialog

/** The dialog of a failed return request (send it again, or contact help): the app's RetryDialog. */
typealias ReturnConfirmationDialog = app.dialog.RetryDialog
