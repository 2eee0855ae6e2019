/*
 * Describes one product line of an order detail, with its quantity, total, stock-out flag and a
 * list of brands, defaulting to empty values.
 */
package order

import androidx.annotation.Keep
import app.product.Brand

@Keep
data class OrderDetailProduct(
        val imageURL: String? = null,
        val isPremium: Boolean = false,
        val description: String = "",
        val size: String? = null,
        val quantity: Long = 0,
        val total: String = "",
        val stockOut: Boolean = false,
        val carrousel: List<Brand> = emptyList()
)
