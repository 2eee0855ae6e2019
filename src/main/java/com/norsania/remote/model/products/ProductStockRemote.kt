/*
 * Gson maps a product's stock JSON object onto an id and a quantity kept as text.
 */
package com.norsania.remote.model.products

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductStockRemote(
    @SerializedName(value = ID) val id: Long,
    @SerializedName(value = QUANTITY) val quantity: String = ""
) {
    /**
     * JSON key names read by the SerializedName annotations above.
     */
    private companion object {
        const val ID = "id"
        const val QUANTITY = "quantity"
    }
}
