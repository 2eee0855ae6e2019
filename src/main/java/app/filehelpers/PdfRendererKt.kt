/*
 * Turns one page of a PDF, reached by content URI, into a drawable for display, and reports page
 * counts for files. renderPage opens a PdfRenderer from the URI and opens the requested page. It
 * passes the page to renderBitmapDrawable, which sizes a white bitmap through calculateTargetSize,
 * renders into it and rejects results above a memory cap. renderBitmapDrawable's finally closes
 * the page before renderPage's finally closes the renderer, so both are released whether rendering
 * succeeds or fails. Open and close failures are logged and returned as null rather than thrown.
 */
package app.filehelpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.pdf.PdfPageReference
import coil3.size.Dimension
import coil3.size.Size
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Decimal megabyte, so a 1000x1400 ARGB_8888 bitmap at 4 bytes per pixel counts as 5.6 MB.
 */
private val bytesPerMegabyte = 10.0.pow(6)

private val bitmapConfig = Bitmap.Config.ARGB_8888

private val logger = Logger.getLogger("PdfRendererExt")

/**
 * Returns null when getContentUri yields no URI for the file.
 */
internal fun Context.createRequestFromFile(file: File, pageNumber: Int): PdfPageReference? =
    getContentUri(file)?.let { PdfPageReference(it, pageNumber) }

@Suppress("unused")
internal fun Uri.createRequestFromUri(pageNumber: Int): PdfPageReference = PdfPageReference(this, pageNumber)

/**
 * Returns null when the file cannot be opened as a PDF; the renderer is closed before the count is
 * returned.
 */
fun File.getPageCount(): Int? = openRendererFromFile(this)?.let {
    val count = it.pageCount
    closeRendererSafely(it)
    count
}

private fun openRendererFromUri(context: Context, uri: Uri): PdfRenderer? = try {
    // If the renderer constructor throws, the descriptor is closed before rethrowing. The outer
    // catch then maps every failure, including a null descriptor, to null.
    context.contentResolver.openFileDescriptor(uri, "r")?.let { pfd ->
        try { PdfRenderer(pfd) } catch (e: Exception) { pfd.close(); throw e }
    }
} catch (e: Exception) {
    null
}

private fun openRendererFromFile(file: File): PdfRenderer? = try {
    val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    try { PdfRenderer(pfd) } catch (e: Exception) { pfd.close(); throw e }
} catch (e: Exception) {
    null
}

private suspend fun renderBitmapDrawable(
    context: Context,
    page: PdfRenderer.Page,
    requestedSize: Size,
    maxMb: Int = 30
): Drawable? = withContext(Dispatchers.IO) {
    try {
        val targetSize = context.resolveTargetSize(requestedSize, page)
        // Dimensions that are not given in pixels fall back to 0
        val targetWidth = (targetSize.width as? Dimension.Pixels)?.px ?: 0
        val targetHeight = (targetSize.height as? Dimension.Pixels)?.px ?: 0

        val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, bitmapConfig).apply {
            eraseColor(Color.WHITE)
        }

        // Blocks the IO thread until rendering finishes, so the page can be closed afterwards.
        runBlocking { page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY) }

        // Allocation size in decimal megabytes, compared against maxMb below.
        val size = bitmap.allocationByteCount / bytesPerMegabyte
        logger.log(Level.INFO, "Bitmap fileSize: $size MB")
        logger.log(Level.INFO, "Bitmap resolution: ${bitmap.width}x${bitmap.height}")

        // Thrown so that the catch logs it and returns null, while the finally still closes the
        // page.
        if (size > maxMb) throw Exception("Generated bitmap too large: $size MB")
        BitmapDrawable(context.resources, bitmap)

    } catch (e: Exception) {
        logger.log(Level.WARNING, e.message)
        null
    } finally {
        logger.log(Level.INFO, "Closed page: ${page.index}")
        closePageSafely(page)
    }
}

@Suppress("unused")
internal suspend fun renderPage(
    context: Context,
    pageReference: PdfPageReference,
    requestedSize: Size
): Drawable? = withContext(Dispatchers.IO) {
    // The renderer opened here is closed once the page has been rendered and closed.
    openRendererFromUri(context, pageReference.uri)?.let { renderer ->
        try {
            // A page index the renderer rejects yields null without any rendering.
            openPageSafely(renderer, pageReference.pageNumber)
                ?.let { renderBitmapDrawable(context, it, requestedSize) }
        } finally {
            closeRendererSafely(renderer)
        }
    }
}

private fun closePageSafely(page: PdfRenderer.Page) {
    try {
        page.close()
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to close Page: ${e.message}")
    }
}

private fun closeRendererSafely(renderer: PdfRenderer) {
    try {
        renderer.close()
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to close PdfRenderer: ${e.message}")
    }
}

private fun openPageSafely(renderer: PdfRenderer, index: Int): PdfRenderer.Page? =
    try {
        logger.log(Level.INFO, "Opened page: $index")
        renderer.openPage(index)
    } catch (e: Exception) {
        logger.log(Level.WARNING, "Failed to open page: ${e.message}")
        null
    }

fun Context.calculateTargetSize(
    requestedSize: Size,
    pageWidth: Int,
    pageHeight: Int
): Size {
    val hasHeight = requestedSize.height is Dimension.Pixels
    val hasWidth = requestedSize.width is Dimension.Pixels

    // With a 600x800 page and 300x300 requested, scale is min(0.5, 0.375) = 0.375, giving 225x300.
    // The page fits inside the box with its aspect ratio kept.
    return when {
        hasHeight && hasWidth -> {
            val reqWidth = (requestedSize.width as Dimension.Pixels).px.toFloat()
            val reqHeight = (requestedSize.height as Dimension.Pixels).px.toFloat()
            // toInt truncates, so a scaled side can fall a pixel short of the exact product.
            val scale = minOf(reqWidth / pageWidth, reqHeight / pageHeight)
            Size(
                (pageWidth * scale).toInt(),
                (pageHeight * scale).toInt()
            )
        }

        // Only height fixed: a requested height of 400 on a 600x800 page gives scale 0.5 and a
        // size of 300x400.
        hasHeight -> {
            val scale = (requestedSize.height as Dimension.Pixels).px.toFloat() / pageHeight
            Size(
                (pageWidth * scale).toInt(),
                (requestedSize.height as Dimension.Pixels).px
            )
        }

        hasWidth -> {
            val scale = (requestedSize.width as Dimension.Pixels).px.toFloat() / pageWidth
            Size(
                (requestedSize.width as Dimension.Pixels).px,
                (pageHeight * scale).toInt()
            )
        }

        else -> {
            // With no pixel dimension requested, the page is scaled to the full display height.
            val screenHeight = resources.displayMetrics.heightPixels
            val scale = screenHeight.toFloat() / pageHeight
            Size(
                (pageWidth * scale).toInt(),
                screenHeight
            )
        }
    }
}

fun Context.resolveTargetSize(
    requestedSize: Size,
    page: PdfRenderer.Page
): Size = calculateTargetSize(requestedSize, page.width, page.height)
