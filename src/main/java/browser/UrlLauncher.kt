package browser

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link (a deep link's direct URL) outside the app, in the app the system picks for it. */
object UrlLauncher {
    fun open(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
