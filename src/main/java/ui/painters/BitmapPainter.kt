/*
 * Paints a rectangular region of a RasterImage, stretched to whatever size the drawing scope
 * provides. The init block validates the source rectangle and stores it as checkedSize, which
 * becomes the intrinsic size, so an invalid rectangle fails construction. Alpha and color filter
 * arrive through the Painter hooks, are kept here and are passed straight to drawImage, so the
 * base class never needs a layer for them. Equality and hashing cover the image, source rectangle
 * and filter quality, but not alpha or color filter.
 */
package ui.painters

import androidx.compose.ui.graphics.ColorFilter
import drawing.DrawingScope
import geometry.FloatSize
import graphics.RasterImage
import graphics.SamplingQuality
import unit.PixelOffset
import unit.PixelSize
import unit.toSize

class BitmapPainter(
    private val image: RasterImage,
    private val srcOffset: PixelOffset = PixelOffset.Zero,
    private val srcSize: PixelSize = PixelSize(image.width, image.height),
) : Painter() {

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var filterQuality: SamplingQuality = SamplingQuality.Default
    private val checkedSize: PixelSize
    override val intrinsicSize: FloatSize
        get() = checkedSize.toSize()

    // The source rectangle must start inside the image and fit within its bounds.
    private fun validateSrcSize(srcOffset: PixelOffset, srcSize: PixelSize): PixelSize {
        if (
            srcOffset.x >= 0 &&
            srcOffset.y >= 0 &&
            srcSize.width >= 0 &&
            srcSize.height >= 0 &&
            srcOffset.x + srcSize.width <= image.width &&
            srcOffset.y + srcSize.height <= image.height
        ) {
            return srcSize
        }
        throw IllegalArgumentException("Failed requirement.".toString())
    }

    /**
     * Returning true tells Painter that alpha is handled here, so Painter neither sets alpha on
     * its own paint nor turns on a layer.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BitmapPainter) {
            return false
        }
        if (image != other.image) {
            return false
        }
        if (srcOffset != other.srcOffset) {
            return false
        }
        if (srcSize != other.srcSize) {
            return false
        }
        return filterQuality == other.filterQuality
    }

    override fun hashCode(): Int {
        return (
                ((image.hashCode() * 31) + srcOffset.hashCode()) * 31 +
                    srcSize.hashCode()
                ) * 31 +
            filterQuality.hashCode()
    }

    /**
     * The scope size is rounded to whole pixels, so 99.5 × 40.2 becomes 100 × 40, and the source
     * region is scaled to fill that size.
     */
    override fun onDraw(drawScope: DrawingScope) {
        val dstSize = PixelSize(
            Math.round(drawScope.size.width),
            Math.round(drawScope.size.height),
        )
        drawScope.drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = dstSize,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality,
        )
    }

    /**
     * filterQuality takes part in equals and hashCode, so changing it after the painter is stored
     * in a hash-based collection changes its hash there.
     */
    fun setFilterQuality(filterQuality: SamplingQuality) {
        this.filterQuality = filterQuality
    }

    override fun toString(): String {
        return ((
                ("BitmapPainter(" +
                    "image=$image, " +
                    "srcOffset=$srcOffset, " +
                    "srcSize=$srcSize, ") +
                    ("filterQuality=" + filterQuality) +
                    ")"
                ))
    }

    /**
     * Runs after the field initializers above. It throws IllegalArgumentException for a negative
     * offset or size, or for a rectangle that extends past the image. For example, offset x 10
     * with width 100 on an image 100 wide fails, because 110 > 100.
     */
    init {
        checkedSize = validateSrcSize(srcOffset, srcSize)
    }
}
