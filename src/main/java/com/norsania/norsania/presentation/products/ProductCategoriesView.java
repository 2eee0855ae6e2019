/*
 * Callbacks driven by the product categories presenter: setupCategories receives the lists after
 * 'All' entries are added, and setupHeader receives the matched catalog category.
 */
package com.norsania.norsania.presentation.products;

import com.norsania.norsania.model.category.CatalogCategory;
import com.norsania.norsania.model.products.ProductsSubcategory;
import com.norsania.norsania.presentation.BaseView;

import java.util.List;

public interface ProductCategoriesView extends BaseView {
    void setupCategories(List<ProductsSubcategory> productsSubcategories);

    void setupHeader(CatalogCategory catalogCategory);
}
