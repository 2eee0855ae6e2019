/*
 * Maps the filter objects of a catalog response into Gson-bound data classes under one sealed
 * type, so callers can branch over the three shapes with an exhaustive when. Each subtype carries
 * a FilterTypeRemote tag, a key, a display name, disabled and multiple flags, and a list of
 * values. The subtypes differ only in the element type of that list.
 */
package com.norsania.remote.model.catalog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed class FilterRemote {

    @Keep
    data class TextFilterRemote(
        @SerializedName("id") val id: String? = null,
        @SerializedName("type") val type: FilterTypeRemote,
        @SerializedName("key") val key: String,
        @SerializedName("name") val name: String,
        @SerializedName("disabled") val disabled: Boolean,
        @SerializedName("multiple") val multiple: Boolean,
        @SerializedName("values") val values: List<FilterValueRemote.TextFilterValueRemote>
    ) : FilterRemote()

    /**
     * Has the same fields and value type as TextFilterRemote, so the two can only be told apart by
     * their Kotlin type.
     */
    @Keep
    data class DynamicFilterRemote(
        @SerializedName("id") val id: String? = null,
        @SerializedName("type") val type: FilterTypeRemote,
        @SerializedName("key") val key: String,
        @SerializedName("name") val name: String,
        @SerializedName("disabled") val disabled: Boolean,
        @SerializedName("multiple") val multiple: Boolean,
        @SerializedName("values") val values: List<FilterValueRemote.TextFilterValueRemote>
    ) : FilterRemote()

    /**
     * Its values are PriceChipFilterValueRemote, which carry an id but no quantity.
     */
    @Keep
    data class PriceChipFilterRemote(
        @SerializedName("id") val id: String? = null,
        @SerializedName("type") val type: FilterTypeRemote,
        @SerializedName("name") val name: String,
        @SerializedName("key") val key: String,
        @SerializedName("disabled") val disabled: Boolean,
        @SerializedName("multiple") val multiple: Boolean,
        @SerializedName("values") val values: List<FilterValueRemote.PriceChipFilterValueRemote>
    ) : FilterRemote()
}
