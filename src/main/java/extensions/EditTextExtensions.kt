package extensions

import android.widget.EditText

/** Removes the error shown on the field, if any. */
fun EditText.clearError() {
    error = null
}
