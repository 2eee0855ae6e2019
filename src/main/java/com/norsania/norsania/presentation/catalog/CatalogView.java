/*
 * View the catalog presenter drives; it adds to BaseView one call that receives the loaded
 * category list.
 */
package com.norsania.norsania.presentation.catalog;

import com.norsania.norsania.model.category.CatalogCategory;
import com.norsania.norsania.presentation.BaseView;

import java.util.List;

public interface CatalogView extends BaseView {

    void showCategories(List<CatalogCategory> categories);
}
