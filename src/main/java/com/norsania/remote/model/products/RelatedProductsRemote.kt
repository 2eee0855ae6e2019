package com.norsania.remote.model.products

import androidx.annotation.Keep

/**
 * Representa el modelo de productos relacionados del producto.
 */
@Keep
class RelatedProductsRemote {
    /**
     * Defaults to an empty list, so callers can iterate it without a null check when the payload
     * yields no products.
     */
    var products: List<ProductDetailRemote> = emptyList()
}
