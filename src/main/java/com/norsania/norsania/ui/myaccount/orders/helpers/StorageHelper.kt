/*
 * Copies a stream into a file in the app's external files directory, turns a File into a Uri other
 * apps can read, and opens a Uri in a PDF viewer. The object holds no state between calls.
 */
package com.norsania.norsania.ui.myaccount.orders.helpers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

@Suppress("BlockingMethodInNonBlockingContext")
object StorageHelper {

    /**
     * Appended to the package name to form the FileProvider authority, which must match the
     * provider declared for the app.
     */
    private const val FILE_PROVIDER_NAME = ".file_provider"
    private const val PDF_TYPE = "application/pdf"

    fun writeBytesStreamToDownloadsDirectoryFile(
        fileName: String,
        context: Context,
        inputStream: InputStream
    ): File? {
        // Gives null without reading the stream when getExternalFilesDir returns null, for example
        // when storage is unavailable.
        return context.getExternalFilesDir(null)?.let {
            writeBytesStreamToFile(
                fileName,
                it,
                inputStream
            )
        }
    }

    private fun writeBytesStreamToFile(
        fileName: String,
        parentDirectory: File,
        inputStream: InputStream
    ): File? {
        // An existing file with this name is overwritten, because FileOutputStream truncates it.
        val mediaFile = File(parentDirectory, fileName)
        var outputStream: OutputStream? = null

        try {
            outputStream = FileOutputStream(mediaFile)
            // Copies in 4096-byte chunks and writes only the count read, so a 10000-byte input is
            // written as 4096, 4096 and 1808.
            val fileReader = ByteArray(4096)
            while (true) {
                val read = inputStream.read(fileReader)
                if (read == -1) {
                    break
                }
                outputStream.write(fileReader, 0, read)
            }
            outputStream.flush()
        } catch (e: IOException) {
            return null
        } finally {
            // Both streams are closed on every path, so the caller cannot reuse inputStream
            // afterwards.
            inputStream.close()
            outputStream?.close()
        }

        return mediaFile
    }

    fun getUriFromFile(context: Context, file: File): Uri {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Uri.fromFile(file)
        } else {
            FileProvider.getUriForFile(
                context,
                context.packageName + FILE_PROVIDER_NAME,
                file
            )
        }
    }

    fun launchPdfIntent(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, PDF_TYPE)
        // NEW_TASK lets a non-Activity context start the viewer, and GRANT_READ_URI_PERMISSION
        // lets the viewer read the content Uri.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val packageManager: PackageManager = context.packageManager
        // Checked first because startActivity throws ActivityNotFoundException when no app handles
        // the intent.
        if (intent.resolveActivity(packageManager) != null) {
            ContextCompat.startActivity(context, intent, null)
        } else {
            // Retry without the explicit PDF type so any viewer for the URI can open it
            val intentOnly = Intent(Intent.ACTION_VIEW, uri)
            intentOnly.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intentOnly.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intentOnly.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (intentOnly.resolveActivity(packageManager) != null) {
                ContextCompat.startActivity(context, intentOnly, null)
            } else {
                Log.d("ERROR", "There is no activity that can handle the request")
            }
        }
    }

}
