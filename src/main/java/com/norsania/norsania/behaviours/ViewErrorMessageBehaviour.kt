package com.norsania.norsania.behaviours

import android.view.View
import android.widget.TextView

/**
 * A screen that shows the return flow's step errors in its own error view (the return-flow
 * activity); its steps reach it through the host activity.
 */
interface ViewErrorMessageBehaviour {

    val errorView: TextView

    /** Shows the message in the error view. */
    fun displayErrorMessage(message: String) {
        errorView.text = message
        errorView.visibility = View.VISIBLE
    }

    /** Hides the error view. */
    fun dismissErrorMessage() {
        errorView.visibility = View.GONE
    }
}
