/*
 * Checks CategoryMapper turning a category and its subcategory tree into screen state. The
 * category gives the title and image. A subcategory with children becomes an ExpandableItem
 * holding them, and one without children becomes a plain Item whose id is the numeric id as text.
 */
package category

import catalog.item.ExpandableItem
import catalog.item.Item
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import product.category.ProductCategory
import product.category.ProductSubCategory

/** The subcategories screen's tree: a subcategory with children expands, a leaf opens its list. */
class CategoryRulesTest {

    @Test
    fun subcategoriesWithChildrenExpandAndLeavesStayPlain() {
        val state = CategoryMapper().mapCategory(
            ProductCategory(1, "Moda", "b.jpg"),
            listOf(
                ProductSubCategory(2, 1, "Roupas", 3, listOf(ProductSubCategory(3, 2, "Vestidos", 1, emptyList()))),
                ProductSubCategory(4, 1, "Sapatos", 2, emptyList()),
            )
        )
        assertEquals("Moda", state.title)
        assertEquals("b.jpg", state.image)
        assertFalse(state.isLoading)
        // Roupas (id 2) expands to its single child, Vestidos, with id 3.
        assertEquals("3", ((state.subcategories[0] as ExpandableItem).children.single() as Item).id)
        assertEquals("4", (state.subcategories[1] as Item).id)
    }
}
