/*
 * Gson fills each field from the JSON key of the same name; every field is nullable and defaults
 * to null when absent.
 */
package shop.pricefilter

import com.google.gson.annotations.SerializedName

data class PriceFilterRemote(
    @SerializedName("label")
    val label: String? = null,

    @SerializedName("from")
    val from: Int? = null,

    @SerializedName("to")
    val to: Int? = null,

    @SerializedName("count")
    private val count: Int? = null,

    @SerializedName("selected")
    val selected: Boolean? = null
)
