package size

object Sizes {

    /** Returns a new [Size] with pixel dimensions. */
    fun ofPixels(width: Int, height: Int): Size {
        return Size(
            Dimension.Pixels(PixelConverter.convert(width)),
            Dimension.Pixels(PixelConverter.convert(height))
        )
    }

    /**
     * Uses data-class equality, so this is true only when both width and height equal
     * Dimension.Undefined.
     */
    fun isUndefined(size: Size): Boolean {
        return size == Size.undefined
    }
}
