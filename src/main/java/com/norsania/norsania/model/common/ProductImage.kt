/*
 * Describes one product image read through Moshi @Json keys; context names its size variant and
 * ordain its place in display order.
 */
package com.norsania.norsania.model.common

import com.squareup.moshi.Json

data class ProductImage(
    @Json(name = "context") val context: String,
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "ordain") val ordain: Int,
    @Json(name = "path") val path: String?) {

    companion object {
        const val CONTEXT_MEDIUM = "medium"
        const val CONTEXT_BIG = "big"
    }

    /**
     * Ignores case, so "BIG" matches CONTEXT_BIG.
     */
    fun checkContext(context: String) = this.context.equals(context, true)
}
