package com.norsania.remote.model.products.detail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Modelo que contiene la información relativa a una categoría concreta de un producto.
 */
@Keep
data class ProductCategoryDetailRemote(
    @SerializedName(value = ID) val id: Long,
    @SerializedName(value = NAME) val name: String
) {
    /**
     * Both fields are non-null in Kotlin, yet Gson can still leave them null or zero if the API
     * omits the keys.
     */
    private companion object {
        const val ID = "id"
        const val NAME = "name"
    }
}
