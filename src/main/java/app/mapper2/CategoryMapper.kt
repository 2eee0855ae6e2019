/*
 * Converts product category data from remote models into storage entities, and from entities into
 * domain objects. A remote category becomes a ProductCategoryEntity whose children carry that
 * category's id as their parent. ProductsSubcategoryRemote trees take a separate recursive path to
 * entity trees. Entity subcategory trees are then turned recursively into ProductSubCategory,
 * while mapSimpleCategory copies only a category's id, name and banner URL.
 */
package app.mapper2

import app.items.category.ProductCategoryEntity
import app.items.category.ProductSubCategoryEntity
import app.product.remote.ProductSubCategoryRemote
import com.norsania.remote.model.productcategory.ProductCategoryRemote
import com.norsania.remote.model.products.subcategory.ProductsSubcategoryRemote
import product.category.ProductCategory
import product.category.ProductSubCategory

class CategoryMapper {

    fun mapSimpleCategory(from: ProductCategoryEntity): ProductCategory {
        return ProductCategory(from.id, from.name, from.bannerImageUrl)
    }

    /**
     * Recurses through the whole subtree, so nesting depth follows the entity exactly; an empty
     * list ends the recursion.
     */
    fun mapSubcategory(from: ProductSubCategoryEntity): ProductSubCategory {
        return ProductSubCategory(
            from.id,
            from.parentId,
            from.name,
            from.quantity,
            from.subCategories.map { mapSubcategory(it) }
        )
    }

    /**
     * A null name becomes an empty string and a null subcategory list gives no children.
     */
    fun mapCategoryRemote(from: ProductCategoryRemote): ProductCategoryEntity {
        return ProductCategoryEntity(
            id = from.id,
            name = from.name.orEmpty(),
            bannerImageUrl = from.bannerImage,
            subcategories = from.subcategories.orEmpty()
                .map { mapSubcategoryRemote(it, from.id) }
        )
    }

    fun mapSubcategoryRemote(
        from: ProductSubCategoryRemote,
        parentId: Long
    ): ProductSubCategoryEntity {
        // Missing fields fall back to 0, an empty name or 0 quantity rather than failing.
        return ProductSubCategoryEntity(
            id = from.id?.toLong() ?: 0L,
            name = from.name ?: "",
            quantity = from.quantity ?: 0,
            parentId = parentId
        )
    }

    /**
     * Recurses through nested subcategories; no parent id is passed here.
     */
    fun mapProductsSubcategory(from: ProductsSubcategoryRemote): ProductSubCategoryEntity {
        return ProductSubCategoryEntity(
            id = from.pK.toLong(),
            name = from.name.orEmpty(),
            quantity = from.quantity,
            subCategories = from.subcategories.map { mapProductsSubcategory(it) }
        )
    }
}
