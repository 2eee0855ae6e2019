package v80

import app.showcase.ViewEvent

/** The host of the showcase pages: a page hands it the navigation it asks for. */
interface MvvmListener {
    fun onViewEvent(event: ViewEvent)
}
