package legalevents

import android.net.Uri
import events.UiEvent

/** One-off events of the legal screen (LegalViewModel -> LegalFragment). */
sealed interface LegalEvent : UiEvent {
    /** Open a legal document (a PDF) in the viewer the user picks. */
    data class OpenPdf(val uri: Uri) : LegalEvent
}
