package tracking2

import com.google.gson.annotations.SerializedName

/**
 * One product in Facebook's fb_content parameter: the JSON array of {"id", "quantity", "item_price"}
 * objects that the App Events content parameters take.
 */
data class ProductItem(
    @SerializedName("item_price") val price: Float,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("id") val productId: String
)
