/*
 * Stores a width and height pair as two Float bit patterns in one Long inside an inline value
 * class, decoding each half on read and re-encoding after scaling. A reserved packed value serves
 * as the unspecified sentinel, which isEmpty and toString treat specially.
 */
package geometry

import kotlin.math.min

// Width is packed into the upper 32 bits, height into the lower 32 bits.
@JvmInline
value class TextDirection private constructor(val packedValue: Long) {
    val width: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val height: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * Masking drops each sign bit, so a width of -5 and a height of 3 gives 3.
     */
    val minDimension: Float
        get() = min(
            Float.fromBits(((packedValue shr 32) and 2147483647L).toInt()),
            Float.fromBits((packedValue and 2147483647L).toInt()),
        )

    /**
     * The sentinel is tested explicitly because its NaN halves fail both <= comparisons.
     */
    fun isEmpty(): Boolean =
        (packedValue == 9205357640488583168L) or (width <= 0.0F) or (height <= 0.0F)

    fun timesScalar(scalar: Float): TextDirection {
        val scaledWidth = Float.fromBits((packedValue shr 32).toInt()) * scalar
        val scaledHeight = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()) * scalar
        // Masking the height bits stops sign extension of a negative height from overwriting the
        // width half.
        return TextDirection(scaledWidth.toRawBits().toLong() shl 32 or (scaledHeight.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    override fun toString(): String {
        // 9205357640488583168L packs a NaN into both halves and marks the unspecified value
        return if (packedValue != 9205357640488583168L) {
            "Size(" + FloatFormatter.format(value = Float.fromBits((packedValue shr 32).toInt()), decimalPlaces = 1) + ", " + FloatFormatter.format(value = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt()), decimalPlaces = 1) + ')'
        } else {
            "Size.Unspecified"
        }
    }

    companion object {
        private val ZERO: TextDirection = TextDirection(0L)

        private val UNSPECIFIED: TextDirection = TextDirection(9205357640488583168L)

        fun getZero(): TextDirection = ZERO

        fun getUnspecified(): TextDirection = UNSPECIFIED
    }
}
