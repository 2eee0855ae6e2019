package size

/** A [SizeResolver] that returns a fixed [size]. */
data class RealSizeResolver(private val size: Size) : SizeResolver {

    /**
     * Returns the same size on every call without suspending.
     */
    override suspend fun size() = size
}
