/*
 * Display data for one product; prices and the discount tag are strings.
 */
package campaign

data class PreviewProduct(
    val id: String,
    val name: String,
    val price: String,
    val priceWithDiscount: String,
    val discountTag: String,
    val brand: String,
    val images: List<String>
)
