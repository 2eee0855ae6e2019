/*
 * Holds one premium entry's id, flags and status, plus nullable string lists that Gson fills from
 * the _pricing and _message JSON fields.
 */
package com.norsania.norsania.model.basket

import com.google.gson.annotations.SerializedName

data class PremiumData (
        val id: Int,
        val visible: Boolean,
        val enabled: Boolean,
        val checked: Boolean,
        val status: String,

        @SerializedName("_pricing")
        val pricing: List<String>?,
        @SerializedName("_message")
        val message: List<String>?
)
