/*
 * Describes the measurements of the model shown with a product, each as free text.
 */
package com.norsania.remote.model.products.detail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductModelDetailRemote(
    @SerializedName("id")
    val id: Long,
    @SerializedName("bust")
    val bust: String = "",
    @SerializedName("gender")
    val gender: String = "",
    @SerializedName("height")
    val height: String = "",
    @SerializedName("hips")
    val hips: String = "",
    @SerializedName("waist")
    val waist: String = "",
    @SerializedName("size")
    val size: String = ""
)
