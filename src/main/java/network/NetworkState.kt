package network

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.net.URLConnection

/**
 * Tells the MIME type of a file the messaging UI stores or shares: from its extension, else from
 * the name's known types, else from what the app's content resolver says of it (once initialised).
 */
object NetworkState {

    @Volatile
    private var appContext: Context? = null

    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    fun mimeTypeOf(file: File): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: URLConnection.guessContentTypeFromName(file.name)
            ?: appContext?.contentResolver?.getType(Uri.fromFile(file))
}
