/*
 * Describes one product image, whose context label lets callers pick a size variant.
 */
package com.norsania.remote.model.products

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductImageRemote(
    @SerializedName("context")
    val context: String = "",
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("path")
    val path: String? = null
) {
    /**
     * Compares while ignoring case, so a context of "BIG" matches CONTEXT_BIG.
     */
    fun checkContext(context: String): Boolean = this.context.equals(context, true)

    /**
     * These are the context labels meant to be passed to checkContext.
     */
    companion object {
        const val CONTEXT_BIG = "big"
        const val CONTEXT_MEDIUM = "medium"
    }
}
