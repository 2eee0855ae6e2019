package com.norsania.remote.model.products.detail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Modelo que contiene la información relativa a la marca de un producto.
 */
@Keep
data class ProductBrandDetailRemoteV2(
    @SerializedName(value = NAME) val name: String? = null,
    @SerializedName(value = "isLuxury") val isLuxury: Int = 0
) {
    /**
     * Only name uses a constant; isLuxury is read as an integer flag and stays 0 when the key is
     * absent.
     */
    private companion object {
        const val NAME = "name"
    }
}
