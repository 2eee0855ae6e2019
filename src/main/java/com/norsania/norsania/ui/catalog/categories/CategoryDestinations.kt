/*
 * Builds the navigation command that opens a category's subcategory list, packing the category key
 * and the title into a Bundle.
 */
package com.norsania.norsania.ui.catalog.categories

import android.os.Bundle
import com.norsania.br.R
import navigation.NavigationCommand

abstract class CategoryDestinations {
    companion object {
        fun subcategoriesDestination(PARAMCATEGORYPK: Long, PARAMTITLE: String = ""): NavigationCommand =
            ToProductsSubCategoriesFragment(
                PARAMCATEGORYPK = PARAMCATEGORYPK,
                PARAMTITLE = PARAMTITLE
            )
    }

    /**
     * Private, so callers only get it as a NavigationCommand through subcategoriesDestination.
     */
    private data class ToProductsSubCategoriesFragment(
        val PARAMCATEGORYPK: Long,
        val PARAMTITLE: String,
    ) : NavigationCommand {
        override val actionId: Int = R.id.to_productsSubCategoriesFragment
        /**
         * A new Bundle is built on every read of arguments.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putLong("PARAM_CATEGORY_PK", PARAMCATEGORYPK)
                putString("PARAM_TITLE", PARAMTITLE)
            }
        }
    }
}
