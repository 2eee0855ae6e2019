/*
 * Carries one product variant's item id, size and color; all are required.
 */
package app.analytics2

data class EcommerceProductVariation(
    val itemId: String,
    val size: String,
    val color: String
)
