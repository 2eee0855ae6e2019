/*
 * Recursive subcategory tree node whose defaults allow construction with no arguments.
 */
package app.items.category

data class ProductSubCategoryEntity(
    val id: Long = 0,
    val parentId: Long = 0,
    val name: String = "",
    val quantity: Int = 0,
    val subCategories: List<ProductSubCategoryEntity> = emptyList()
)
