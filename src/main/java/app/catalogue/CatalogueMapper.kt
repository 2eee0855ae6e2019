/*
 * Turns product categories into the catalogue screen state. The title and subtitle come from
 * resource strings, and the list has one item per category.
 */
package app.catalogue

import app.catalog.categories.UIProductCategory as CategoryItem
import app.catalog.categories.UIProductsCategoriesState as ProductsCategoriesState
import com.norsania.br.R
import product.category.ProductCategory
import resources.ResourcesProvider

class CatalogueMapper(private val resourcesProvider: ResourcesProvider) {
    fun buildCatalogue(from: List<ProductCategory>): ProductsCategoriesState {
        return ProductsCategoriesState(
            title = resourcesProvider.getString(R.string.showcases_catalog),
            subtitle = resourcesProvider.getString(R.string.catalogue_description_body),
            categories = buildList(from),
        )
    }

    /**
     * Output order and count match the input, so an empty input gives an empty list. Each
     * category's bannerImageUrl becomes the item's imageUrl.
     */
    private fun buildList(from: List<ProductCategory>): List<CategoryItem> {
        return from.map {
            CategoryItem(
                id = it.id,
                name = it.name,
                imageUrl = it.bannerImageUrl,
            )
        }
    }
}
