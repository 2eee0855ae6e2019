/*
 * Gson fills these nullable fields from the JSON keys named in @SerializedName; a missing key
 * leaves its field null.
 */
package app.product.remote

import com.google.gson.annotations.SerializedName

data class ProductSubCategoryRemote(
    @SerializedName("subcat_secon_level_PK")
    val id: String? = null,
    @SerializedName("subcat_second_level_name")
    val name: String? = null,
    @SerializedName("products_quantity")
    val quantity: Int? = null
)
