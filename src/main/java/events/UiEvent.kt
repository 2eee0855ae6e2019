package events

import app.errors.ApiError

/**
 * errorTitle is an Int, passed alongside the error so the dialog title can differ from the error
 * itself.
 */
interface UiEvent {
    /**
     * A [UiEvent] that shows an [ApiError] error.
     *
     * @property error The [ApiError] to be shown.
     * @property shouldFinishOnAccept A [Boolean] indicating if the current activity should be finished when the user accepts the error.
     */
    data class ShowError(
        val errorTitle: Int,
        val error: ApiError,
        val shouldFinishOnAccept: Boolean,
    ) : UiEvent
}
