/*
 * Wraps navigation targets as NavDirections; the fragment skips navigating when directions is
 * null.
 */
package com.norsania.norsania.ui.catalog.subcategories

import androidx.navigation.NavDirections

sealed class Navigation(val directions: NavDirections?) {
    data class GoToProductsList(val categoryId: Long) : Navigation(ProductsSubCategoriesNavigation.createFlashsaleNavigation(categoryId))
}
