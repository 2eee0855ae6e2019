/*
 * Helpers that create, copy, publish and share files kept in an app-private folder under filesDir.
 * Generated names combine a random UUID with a millisecond timestamp. Blocking stream work runs on
 * Dispatchers.IO, and files are exposed to other apps as FileProvider content URIs.
 * saveMediaToStore copies a private file into shared storage, while uriToFile and
 * writeStreamToFile bring outside content back into the private folder. Most entry points catch
 * exceptions, log a warning and return null or nothing, so callers usually see failure only as a
 * missing result.
 */
package app.filehelpers

import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import feed.FeedTransfer
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkState

/**
 * Shared by the helpers here; every failure they log is reported at WARNING level.
 */
private val logger = Logger.getLogger("FileUtilsExt")

// Create a folder where SMI can store files
fun Context.getOrCreateDir(dir: String = "smi"): File {
    // The folder sits inside internal storage. The result of mkdir is ignored, so an existing
    // folder is simply reused, and a failed creation only shows up when a file is later written
    // into it.
    val directory = File(filesDir, dir)
    directory.mkdir()
    return directory
}

suspend fun createPhotoUri(
    context: Context,
    name: String = generateFileName(),
    extension: String = "jpg"
): Uri? = withContext(Dispatchers.IO) {
    return@withContext try {
        // Only the path is built and nothing is written, so the returned URI can name a file that
        // does not exist yet.
        val file = File(context.getOrCreateDir(), "$name.$extension")
        context.getContentUri(file)
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to create new photo URI: ${e.message}")
        null
    }
}

/**
 * The UUID comes first for uniqueness; the pattern joins year through millisecond with hyphens,
 * giving a name of the form uuid-year-month-day-hour-minute-second-millis.
 */
private fun generateFileName(): String {
    val uuid = UUID.randomUUID()
    val time =
        SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault()).format(Date().time)
    return "$uuid-$time"
}

fun Context.getContentUri(file: File?): Uri? {
    return try {
        file?.let {
            // getUriForFile throws when the file lies outside the paths configured for this
            // authority, and that case ends in the catch below returning null.
            val authority = "${applicationContext.packageName}.com.salesforce.android.smi.ui"
            FileProvider.getUriForFile(this, authority, it)
        }
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to get content URI: ${e.message}")
        null
    }
}

fun Context.getMimeType(uri: Uri): String? {
    return applicationContext.contentResolver.getType(uri)
}

suspend fun saveMediaToStore(context: Context, file: File): Uri? = withContext(Dispatchers.IO) {
    return@withContext try {
        NetworkState.initialize(context)
        val mimeType = NetworkState.mimeTypeOf(file)
        // A null MIME type counts as not an image, so image/png is saved under Pictures while
        // application/pdf or null goes to Downloads.
        val isImage = mimeType?.startsWith("image/") ?: false

        val saveDirectory = if (isImage) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_DOWNLOADS
        FeedTransfer.transfer(
            Build.VERSION_CODES.Q,
            {
                // Without a resolver this branch yields null rather than throwing.
                val resolver = context.contentResolver ?: return@transfer null
                val externalUri = if(isImage) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Downloads.EXTERNAL_CONTENT_URI
                val details = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, file.nameWithoutExtension)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, saveDirectory)
                }

                // insert creates the MediaStore row; if it returns null nothing is copied and null
                // is returned from this branch.
                val contentUri = resolver.insert(externalUri, details)
                contentUri?.let { uri ->
                    resolver.openOutputStream(uri)?.let { outputStream ->
                        FileInputStream(file).copyStreamSuspend(outputStream)
                    }
                }

                contentUri
            },
            {
                val directory = Environment.getExternalStoragePublicDirectory(saveDirectory)
                val targetFile = File(directory, file.name)
                FileInputStream(file).copyStreamSuspend(FileOutputStream(targetFile))
                Uri.fromFile(targetFile)
            }
        )
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Save media failed: ${e.message}")
        null
    }

}

fun Context.shareUri(contentUri: Uri, name: String) {
    try {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = this@shareUri.contentResolver.getType(contentUri)
            // The read grant lets the receiving app open the content URI, which is supplied both
            // as clipData and as EXTRA_STREAM.
            flags += Intent.FLAG_GRANT_READ_URI_PERMISSION
            flags += Intent.FLAG_ACTIVITY_CLEAR_TOP
            clipData = ClipData(
                name,
                arrayOf(type),
                ClipData.Item(contentUri)
            )
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }
        startActivity(Intent.createChooser(intent, name))
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to share file ${e.message}")
    }
}

fun Context.shareFile(file: File, name: String = file.name) {
    // A null content URI means getContentUri already failed and logged, so a second warning is
    // added and nothing is shared.
    getContentUri(file)?.let { contentUri ->
        shareUri(contentUri, name)
    } ?: logger.log(Level.WARNING, "Failed to share content URI")
}

suspend fun uriToFile(context: Context, uri: Uri, name: String? = null) =
    withContext(Dispatchers.IO) {
        try {
            val uuid = String.format(generateFileName(), System.currentTimeMillis())
            val type = context.getMimeType(uri)
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
            val inputStream = context.applicationContext.contentResolver.openInputStream(uri)
            // A caller-given name replaces the generated one entirely and must carry its own
            // extension; a null input stream makes writeStreamToFile return null.
            writeStreamToFile(context, inputStream, name ?: "${uuid}.${extension}")
        }
        catch(e: Exception) {
            logger.log(Level.WARNING, "failed to convert uri to file: ${e.message}")
            null
        }
    }

suspend fun writeStreamToFile(context: Context, stream: InputStream?, fileName: String): File? =
    withContext(Dispatchers.IO) {
        return@withContext try {
            stream?.let {
                // FileOutputStream truncates an existing file, so a same-named file in the folder
                // is overwritten.
                val file = File(context.getOrCreateDir(), "$fileName")
                stream.copyStreamSuspend(FileOutputStream(file))
                file
            }
        } catch (e: Exception) {
            val message = "Failed to write file: ${e.message}"
            logger.log(Level.WARNING, message)
            null
        }
    }

private suspend fun InputStream?.copyStreamSuspend(outputStream: OutputStream) =
    withContext(Dispatchers.IO) {
        return@withContext try {
            // A null input stream writes nothing; the output stream is still closed.
            this@copyStreamSuspend?.let { inputStream ->
                val bufferedInputStream = inputStream as? BufferedInputStream
                    ?: BufferedInputStream(inputStream, DEFAULT_BUFFER_SIZE)
                bufferedInputStream.use {
                    // readBytes loads the whole input into memory before a single write, so memory
                    // use grows with the file size.
                    outputStream.write(it.readBytes())
                    outputStream.close()
                }
                inputStream.close()
            }
        } catch (e: Exception) {
            val message = "Failed to write file: ${e.message}"
            logger.log(Level.WARNING, message)
            // Rethrowing lets each caller's own catch log again and turn the failure into null.
            throw e
        } finally {
            // Runs for null input and on failure too, so this call closes the output stream it was
            // given in every case.
            outputStream.close()
        }
    }
