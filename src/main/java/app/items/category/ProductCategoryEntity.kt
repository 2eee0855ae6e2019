/*
 * Immutable category record holding its banner image and nested subcategory list.
 */
package app.items.category

data class ProductCategoryEntity(
    val id: Long,
    val name: String,

    val bannerImageUrl: String,

    val subcategories: List<ProductSubCategoryEntity>
)
