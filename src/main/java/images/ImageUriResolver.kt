package images

import ac.f_2
import ac.j_2
import ac.t_2
import al0.e1_2
import al0.i_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import hb.s_2
import hb.v_2
import mo0.a_2
import util.FileUriProvider
import java.io.File
import java.io.FileOutputStream

class ImageUriResolver(
    val context: Context,
    val imageLoader: s_2,
) {
    /**
     * Runs on the dispatcher from e1_2.b(); any failure, including a non-bitmap drawable failing
     * the cast, is logged and returns null.
     */
    private suspend fun fetchBitmap(url: String): Bitmap? =
        i_2.g(e1_2.b()) {
            runCatching {
                val request = j_2.c(f_2.a_2(context).c(url), false).a()
                val result = imageLoader.d(request) as t_2

                val drawable: Drawable = v_2.a(result.d(), context.resources)
                (drawable as BitmapDrawable).bitmap
            }.onFailure { throwable ->
                a_2.a.d(throwable)
            }.getOrNull()
        }

    /**
     * Always writes the same "image.png", so each call overwrites the previous image and earlier
     * URIs then point at the new content.
     */
    private suspend fun saveBitmapToFile(bitmap: Bitmap): Uri? =
        i_2.g(e1_2.b()) {
            runCatching {
                val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image.png")

                val stream = FileOutputStream(file)
                // PNG is lossless, so the quality value 90 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
                // The stream must be closed before the URI is handed out so readers see the
                // complete file; an exception thrown before close skips it.
                stream.flush()
                stream.close()

                FileUriProvider.getUriForFile(context, file)
            }.onFailure { throwable ->
                a_2.a.d(throwable)
            }.getOrNull()
        }

    /**
     * Returns null if either the download or the save fails; callers cannot tell which step
     * failed.
     */
    suspend fun resolveUri(url: String): Uri? {
        val bitmap = fetchBitmap(url) ?: return null
        val uri = saveBitmapToFile(bitmap) ?: return null
        return uri
    }
}
