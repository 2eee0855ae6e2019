package util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** A content Uri for an app file, through the app's FileProvider (authority: package + ".file_provider"). */
object FileUriProvider {
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".file_provider", file)
}
