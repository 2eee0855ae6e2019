/*
 * Seller id and name, optionally attached to product-view and cart-removal events.
 */
package app.analytics2

data class EcommerceSeller(val sellerId: String, val sellerName: String)
