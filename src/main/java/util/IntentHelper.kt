package util

import android.content.Intent
import android.net.Uri

/** Intents the screens hand to other apps. */
object IntentHelper {
    /** A chooser, titled [title], of the apps that view the PDF at [pdfUrl]. */
    fun createViewIntent(pdfUrl: Uri, title: String): Intent =
        Intent.createChooser(Intent(Intent.ACTION_VIEW).setDataAndType(pdfUrl, "application/pdf"), title)
}
