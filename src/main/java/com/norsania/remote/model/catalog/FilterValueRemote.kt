/*
 * Models the selectable options inside a filter as Gson-bound subtypes of one sealed type.
 */
package com.norsania.remote.model.catalog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class FilterValueRemote {
    /**
     * A text option with a count in quantity and a selected flag.
     */
    @Keep
    data class TextFilterValueRemote(
        @SerializedName("name") val name: String,
        @SerializedName("value") val value: String,
        @SerializedName("quantity") val quantity: Int,
        @SerializedName("selected") val selected: Boolean
    ) : FilterValueRemote()

    /**
     * A price chip option keyed by id, with no quantity.
     */
    @Keep
    data class PriceChipFilterValueRemote(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("value") val value: String,
        @SerializedName("selected") val selected: Boolean
    ) : FilterValueRemote()
}
