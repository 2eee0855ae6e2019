package hc

import android.view.View
import android.widget.TextView

/** A screen with a message view for its errors: shown with the message, or hidden. */
interface ErrorView {
    val errorMessageView: TextView

    fun showErrorMessage(message: String) {
        errorMessageView.text = message
        errorMessageView.visibility = View.VISIBLE
    }

    fun hideErrorMessage() {
        errorMessageView.visibility = View.GONE
    }
}
