package product.category

/**
 * A subcategory of a catalogue category as the screens show it; subcategories nest to any depth
 * (built by app.mapper2.CategoryMapper.mapSubcategory from the stored subcategory).
 */
data class ProductSubCategory(
    val id: Long,
    val parentId: Long,
    val name: String,
    val quantity: Int,
    val subCategories: List<ProductSubCategory>
)
