/*
 * Turns a product category and its subcategory tree into the non-loading screen state. It keeps
 * the category's name and banner image and maps each subcategory recursively.
 */
package category

import product.category.ProductCategory
import product.category.ProductSubCategory
import catalog.item.BaseItem
import catalog.item.ExpandableItem
import catalog.item.Item
import ui.hilt.UIProductsSubCategoriesState as ProductsSubCategoriesState
import uikit.toUiText

class CategoryMapper {
    fun mapCategory(
        from: ProductCategory, subcategories: List<ProductSubCategory>,
    ) = ProductsSubCategoriesState(
        isLoading = false,
        title = from.name,
        image = from.bannerImageUrl,
        subcategories = subcategories.map { mapSubcategory(it) })

    /**
     * A node with no children becomes a plain Item, for example id 7 becomes "7". Otherwise it
     * becomes an ExpandableItem whose children are mapped the same way, at any depth.
     */
    private fun mapSubcategory(product: ProductSubCategory): BaseItem =
        if (product.subCategories.isEmpty()) Item(
            product.id.toString(), product.name.toUiText()
        )
        else ExpandableItem(
            product.id.toString(), product.name.toUiText(),
            children = product.subCategories.map { mapSubcategory(it) })
}
