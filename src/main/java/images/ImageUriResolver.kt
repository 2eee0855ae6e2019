package images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import coil3.ImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import util.FileUriProvider
import java.io.File
import java.io.FileOutputStream

class ImageUriResolver(
    val context: Context,
    val imageLoader: ImageLoader,
) {
    /**
     * Runs on the IO dispatcher; any failure, including a non-bitmap drawable failing
     * the cast, is logged and returns null.
     */
    private suspend fun fetchBitmap(url: String): Bitmap? =
        withContext(Dispatchers.IO) {
            runCatching {
                val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
                val result = imageLoader.execute(request) as SuccessResult

                val drawable: Drawable = result.image.asDrawable(context.resources)
                (drawable as BitmapDrawable).bitmap
            }.onFailure { throwable ->
                Timber.e(throwable)
            }.getOrNull()
        }

    /**
     * Always writes the same "image.png", so each call overwrites the previous image and earlier
     * URIs then point at the new content.
     */
    private suspend fun saveBitmapToFile(bitmap: Bitmap): Uri? =
        withContext(Dispatchers.IO) {
            runCatching {
                val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image.png")

                FileOutputStream(file).use { stream ->
                    // PNG is lossless, so the quality value 90 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
                    // The stream must be closed before the URI is handed out so readers see the
                    // complete file; use closes it even when an exception is thrown.
                    stream.flush()
                }

                FileUriProvider.getUriForFile(context, file)
            }.onFailure { throwable ->
                Timber.e(throwable)
            }.getOrNull()
        }

    /**
     * Returns null if either the download or the save fails; callers cannot tell which step
     * failed.
     */
    suspend fun resolveUri(url: String): Uri? {
        val bitmap = fetchBitmap(url) ?: return null
        return saveBitmapToFile(bitmap)
    }
}
