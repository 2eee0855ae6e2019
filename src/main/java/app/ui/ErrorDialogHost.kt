package app.ui

import android.content.Context
import app.errors.ApiError

/** A screen base that shows the dialog of an ApiError and message dialogs through ErrorDialogPresenter. */
interface ErrorDialogHost {
    fun Context.showError(norsaniaError: ApiError, onClick: (() -> Unit)?)

    fun Context.showMessageDialog(
        titleText: Int?,
        messageText: Int?,
        acceptTitle: Int,
        cancelTitle: Int?,
        onAcceptClick: (() -> Unit)?,
        onCancelClick: (() -> Unit)?
    )
}
