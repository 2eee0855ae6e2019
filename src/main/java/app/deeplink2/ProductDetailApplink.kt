/*
 * Identifies a product by campaign, category and product ids, with size defaulting to empty.
 */
package app.deeplink2

data class ProductDetailApplink(
    val campaignPk: Int,
    val categoryPk: Int,
    val productPk: Int,
    val size: String = "",
) : Applink
