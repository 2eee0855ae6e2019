/*
 * Groups a search term with its cursor, limit, total and matching products.
 */
package app.product2

import app.product.Product

data class ProductResult(
    val term: String,
    val cursor: Cursor,
    val limit: Int,
    val total: Int,
    val products: List<Product>,
)
