package filehelpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URL

/** Opens [url] in a browser view over the chat (a new task when this context is no activity). */
fun Context.openCustomTab(url: URL) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
