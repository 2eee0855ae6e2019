/*
 * Lists the three filter kinds, each read from its matching uppercase JSON string.
 */
package com.norsania.remote.model.catalog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class FilterTypeRemote {
    @SerializedName("TEXT") TEXT,
    @SerializedName("CHIPS") CHIPS,
    @SerializedName("DYNAMIC") DYNAMIC
}
