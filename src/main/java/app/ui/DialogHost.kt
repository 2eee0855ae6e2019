package app.ui

import android.content.Context
import app.errors.ApiError
import com.norsania.br.R

/** A screen that shows message dialogs and the dialog of an ApiError (ErrorDialogPresenter). */
interface DialogHost {
    fun Context.showDialog(
        title: Int? = null,
        message: Int? = null,
        positiveId: Int = R.string.accept,
        negativeId: Int? = null,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null
    )

    fun Context.showError(error: ApiError, onAccept: (() -> Unit)? = null)
}
