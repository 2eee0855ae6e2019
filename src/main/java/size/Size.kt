package size

data class Size(val width: Dimension, val height: Dimension) {

    companion object {
        /** A [Size] with undefined dimensions. */
        @JvmField
        val undefined = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
