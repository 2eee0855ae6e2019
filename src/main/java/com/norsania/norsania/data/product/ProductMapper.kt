/*
 * Builds a domain ProductPreOpen from its transfer object, copying the fields in order and
 * prefixing the image path with the given base URL by plain string concatenation.
 */
package com.norsania.norsania.data.product

import com.norsania.norsania.domain.product.ProductPreOpen
import com.norsania.norsania.model.products.ProductPreOpenDTO
import javax.inject.Inject

class ProductMapper
@Inject
constructor() {

    fun mapPreOpen(product: ProductPreOpenDTO, url: String) =
        ProductPreOpen(product.pk, product.name, product.pvp, product.pvs, product.quantity, url + product.imageUrl)
}
