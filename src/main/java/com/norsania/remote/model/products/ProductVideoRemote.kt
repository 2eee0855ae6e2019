package com.norsania.remote.model.products

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Representa el modelo de vídeos de productos que viene del API en el servicio productos.
 */
@Keep
data class ProductVideoRemote(
    @SerializedName(value = ID) val id: String,
    @SerializedName(value = NAME) val name: String = "",
    @SerializedName(value = PATH) val path: String = "",
    @SerializedName(value = CONTEXT) val context: String = ""
) {
    /**
     * These strings are the JSON keys; renaming a property is safe, but changing a value breaks
     * parsing of the video payload.
     */
    private companion object {
        const val ID = "id"
        const val NAME = "name"
        const val PATH = "path"
        const val CONTEXT = "context"
    }
}
