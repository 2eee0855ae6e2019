package app.ui

import android.app.Activity
import androidx.annotation.StringRes

/** A message dialog (title, body, accept) over activity; onClose runs when it is accepted. */
fun showDialog(activity: Activity, @StringRes title: Int, @StringRes body: Int, onClose: () -> Unit) {
    with(ErrorDialogPresenter()) {
        activity.showDialog(title = title, message = body, onPositive = onClose)
    }
}
