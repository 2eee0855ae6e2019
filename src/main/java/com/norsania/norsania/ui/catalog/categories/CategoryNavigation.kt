/*
 * Wraps category-screen navigation intents, each carrying the command the fragment runs, or null
 * for none.
 */
package com.norsania.norsania.ui.catalog.categories

import navigation.NavigationCommand

sealed class CategoryNavigation(
    val navigation: NavigationCommand?
) {
    /**
     * The title is always passed empty here. Equality, hash and text use only categoryId, so two
     * instances for the same category count as equal.
     */
    class GoToProductsSubcategories(val categoryId: Long) : CategoryNavigation(
        navigation = CategoryDestinations.subcategoriesDestination(PARAMCATEGORYPK = categoryId, PARAMTITLE = "")
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoToProductsSubcategories) return false

            if (categoryId != other.categoryId) return false

            return true
        }

        override fun hashCode(): Int {
            return categoryId.hashCode()
        }

        override fun toString(): String {
            return "GoToProductsSubcategories(categoryId=$categoryId)"
        }
    }
}
