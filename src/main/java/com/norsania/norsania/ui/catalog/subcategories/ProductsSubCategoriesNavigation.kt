/*
 * Builds the navigation action to the flash-sale product list, carrying the category id as its
 * only argument. Equality and hashing use only the id, so two actions for the same category
 * compare equal.
 */
package com.norsania.norsania.ui.catalog.subcategories

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norsania.br.R

abstract class ProductsSubCategoriesNavigation {
    companion object {
        fun createFlashsaleNavigation(categoryId: Long): NavDirections {
            return ToFlashsaleProductListFragment(categoryId)
        }
    }

    private class ToFlashsaleProductListFragment(private val categoryId: Long) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                // A new Bundle is built on every access, holding the id under PARAM_CATEGORY_ID.
                putLong("PARAM_CATEGORY_ID", categoryId)
            }

        override val actionId: Int = R.id.to_flashsaleProductListCatalogFragment
        override fun toString() = "ToFlashsaleProductListCatalogFragment(PARAMCATEGORYID=$categoryId)"
        override fun hashCode(): Int = categoryId.hashCode()
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToFlashsaleProductListFragment) return false
            return categoryId == other.categoryId
        }
    }
}
