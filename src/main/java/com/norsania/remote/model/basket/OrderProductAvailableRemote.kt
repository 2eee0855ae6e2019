package com.norsania.remote.model.basket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The "prodf_PK" key is read into stock, so this value is whatever the server sends under that
 * key.
 */
@Keep
data class OrderProductAvailableRemote(
    @SerializedName("prodf_PK")
    var stock: Int = 0,
    @SerializedName("prodf_websize")
    var prodfWebsize: String? = null,
    @SerializedName("quantity")
    val quantity: Int = 0
)
