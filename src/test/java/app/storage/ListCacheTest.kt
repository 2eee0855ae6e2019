/*
 * Checks that ListCache keeps the category list and a subcategory list per parent category id, and
 * that it answers null for anything never saved.
 */
package app.storage

import app.items.category.ProductCategoryEntity
import app.items.category.ProductSubCategoryEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ListCacheTest {

    @Test
    fun categoriesAndEachCategorysSubcategoriesAreServedFromTheCache() = runBlocking {
        val cache = ListCache()
        // An empty cache answers null rather than an empty list.
        assertNull(cache.getCategories())

        val categories = listOf(ProductCategoryEntity(1, "Moda", "", emptyList()))
        cache.saveCategories(categories)
        cache.saveSubcategories(1, listOf(ProductSubCategoryEntity(id = 10, parentId = 1)))
        // Saving for id 2 leaves id 1's list in place, because each parent id has its own entry.
        cache.saveSubcategories(2, listOf(ProductSubCategoryEntity(id = 20, parentId = 2)))

        assertEquals(categories, cache.getCategories())
        assertEquals(10L, cache.getSubcategories(1)?.single()?.id)
        assertEquals(20L, cache.getSubcategories(2)?.single()?.id)
        // An id that was never saved gives null.
        assertNull(cache.getSubcategories(3))
    }
}
