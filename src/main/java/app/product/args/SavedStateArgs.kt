/*
 * Reads navigation arguments from a SavedStateHandle under fixed private keys; the getters keep no
 * state and take the handle on each call.
 */
package app.product.args

import androidx.lifecycle.SavedStateHandle

class SavedStateArgs {

    /**
     * A missing or null id throws IllegalArgumentException instead of returning null.
     */
    fun getProductId(savedStateHandle: SavedStateHandle): String =
        savedStateHandle[EXTRA_PRODUCT_ID] ?: throw IllegalArgumentException(
            MISSING_ARGUMENT_MESSAGE
        )

    fun getComesFromCatalog(savedStateHandle: SavedStateHandle): Boolean =
        savedStateHandle[EXTRA_COMES_FROM_CATALOG] ?: false

    private companion object {
        const val EXTRA_PRODUCT_ID = "EXTRA_PRODUCT_ID"
        const val EXTRA_COMES_FROM_CATALOG = "EXTRA_COMES_FROM_CATALOG"
        const val MISSING_ARGUMENT_MESSAGE = "Must provide Extra productId"
    }
}
