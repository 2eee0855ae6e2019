/*
 * Callback that BaseFragment calls on its Hilt component with the attaching
 * ProductsCategoriesFragment.
 */
package app.catalog.categories;

import com.norsania.norsania.ui.catalog.categories.ProductsCategoriesFragment;

public interface CategoriesFragmentListener {
  void onCategoriesAttached(ProductsCategoriesFragment productsCategoriesFragment);
}
