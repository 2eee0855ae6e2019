/*
 * Carries one service record that Gson decodes from JSON, binding each property to its serialized
 * key.
 */
package com.norsania.remote.model.products

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep preserves these properties through shrinking; packages and products default to empty lists
 * when their keys are absent.
 */
@Keep
data class ProductServiceRemote (
        @SerializedName("id")
        val id : String? = null,
        @SerializedName("name")
        val name : String? = null,
        @SerializedName("code")
        val code : String? = null,
        @SerializedName("pvp")
        val pvp : String? = null,
        @SerializedName("byOrder")
        val byOrder : String? = null,
        @SerializedName("_package")
        val packages : List<String> =  emptyList(),
        @SerializedName("_product")
        var products : List<String> = emptyList()
) {

}
