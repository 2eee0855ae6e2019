/*
 * Cast target for the generated component; it injects a ProductsSubCategoriesFragment's members.
 */
package ui.hilt;

import com.norsania.norsania.ui.catalog.subcategories.ProductsSubCategoriesFragment;

public interface SubCategoriesInjector {
    void injectSubCategories(ProductsSubCategoriesFragment productsSubCategoriesFragment);
}
