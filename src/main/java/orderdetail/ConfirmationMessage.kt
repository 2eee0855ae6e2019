package orderdetail

import android.net.Uri
import androidx.annotation.StringRes
import events.UiEvent

/** One-off events of the order detail screen, sent by its view model to the fragment. */
sealed interface ConfirmationMessage : UiEvent {
    /** The cancellation was accepted: show this confirmation text. */
    data class Message(@StringRes val messageText: Int) : ConfirmationMessage

    /** Open a downloaded document (PDF). */
    data class OpenDocument(val uri: Uri) : ConfirmationMessage

    /** Open an outside link (a marketplace order's return page). */
    data class OpenLink(val uri: Uri) : ConfirmationMessage

    /** Go to another screen or dialog. */
    data class Navigate(val action: OrderDetailAction) : ConfirmationMessage
}
