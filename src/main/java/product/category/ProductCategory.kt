package product.category

/**
 * A catalogue category as the screens show it: id, name and banner image (built by
 * app.mapper2.CategoryMapper.mapSimpleCategory from the stored category).
 */
data class ProductCategory(
    val id: Long,
    val name: String,
    val bannerImageUrl: String
)
