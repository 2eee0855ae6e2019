package app.product.remote

import nm.c_2

/**
 * Each property is bound to its JSON key by the annotation, so renaming a property is safe but the
 * key strings must match the payload exactly.
 */
internal data class ProductSubCategoryRemote(
    @c_2("subcat_secon_level_PK")
    val id: String? = null,
    @c_2("subcat_second_level_name")
    val name: String? = null,
    @c_2("products_quantity")
    val quantity: Int? = null
)
