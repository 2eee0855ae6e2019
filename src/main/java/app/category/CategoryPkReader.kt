/*
 * Reads the category key from a SavedStateHandle and throws IllegalArgumentException when
 * PARAM_CATEGORY_PK is absent.
 */
package app.category

import androidx.lifecycle.SavedStateHandle

class CategoryPkReader() {

    fun getCategoryPk(savedStateHandle: SavedStateHandle): Long {
        return savedStateHandle.get<Long>("PARAM_CATEGORY_PK")
            ?: throw IllegalArgumentException(
                "Should pass PARAM_CATEGORY_PK param",
            )
    }
}
