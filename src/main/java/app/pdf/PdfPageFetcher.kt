/*
 * Loads a single PDF page as an image for Coil by drawing it with renderPage at the size the
 * request's options ask for. Coil calls the companion factory to build one fetcher per
 * PdfPageReference. fetch returns null when rendering yields no drawable; otherwise it wraps the
 * drawable as the image result.
 */
package app.pdf

import android.graphics.drawable.Drawable
import app.filehelpers.renderPage
import coil3.ImageLoader
import coil3.asImage
import coil3.decode.DataSource
import coil3.fetch.Fetcher
import coil3.fetch.ImageFetchResult
import coil3.request.Options

/**
 * Returns an [ImageFetchResult] of one PDF [PdfPageReference] by rendering it to a [Drawable].
 */
internal class PdfPageFetcher(
    private val page: PdfPageReference,
    private val options: Options
) : Fetcher {

    override suspend fun fetch(): ImageFetchResult? {
        val drawable = renderPage(
            context = options.context,
            pdfPageReference = page,
            size = options.size
        )

        return drawable
            ?.let {
                // The page was drawn at options.size rather than at a fixed full resolution, so
                // the result is flagged as sampled and reported as coming from disk.
                ImageFetchResult(
                    image = it.asImage(),
                    isSampled = true,
                    dataSource = DataSource.DISK
                )
            }
    }

    companion object PdfPageFetcherFactory : Fetcher.Factory<PdfPageReference> {

        const val DEFAULT_CONCURRENCY = 8

        override fun create(
            data: PdfPageReference,
            options: Options,
            imageLoader: ImageLoader
        ): Fetcher = PdfPageFetcher(data, options)
    }
}
