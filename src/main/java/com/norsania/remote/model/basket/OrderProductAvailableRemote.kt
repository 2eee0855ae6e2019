/*
 * Holds one available product size as Gson reads it: key, web size label and quantity; only
 * quantity is read-only.
 */
package com.norsania.remote.model.basket

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderProductAvailableRemote(
    @SerializedName("prodf_PK")
    var prodfPK: Int = 0,
    @SerializedName("prodf_websize")
    var prodfWebsize: String? = null,
    @SerializedName("quantity")
    val quantity: Int = 0
)
