/*
 * Resolves a dimension description into a DimensionSize. An explicit dimension value is preferred,
 * then a symbol string; when both are null it logs an error and falls back to wrap content.
 */
package app.ui4

import android.util.Log
import f4.DimensionSize
import f4.Dimensions
import f4.FixedSize
import y3.DimensionValue

class DimensionDescription private constructor(
    private var dimension: DimensionValue?,
    private var symbol: String?,
    private val name: String,
) {
    internal fun resolve(): DimensionSize {
        return when {
            // A set dimension wins even when symbol is also set.
            dimension != null -> {
                val dp = dimension!!.t().dp
                FixedSize(dp)
            }

            symbol != null -> {
                val symbolStr = symbol!!
                Dimensions.parse(symbolStr)
            }

            else -> {
                Log.e(
                    "CCL",
                    "DimensionDescription: " +
                            "Null value & symbol for $name. Using WrapContent."
                )

                Dimensions.parse("wrap")
            }

        }
    }

    /**
     * True exactly when resolve() would take the logged wrap fallback.
     */
    fun isEmpty(): Boolean {
        return dimension == null && symbol == null
    }
}
