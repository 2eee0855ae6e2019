package preferences;

import app.items.category.ProductCategoryEntity;
import app.items.category.ProductSubCategoryEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Local cache of the product categories and of each category's subcategories (suspend calls seen
 * from Java). The getters answer null when nothing fresh is held.
 */
public interface OrderApi {
    Object getCategories(Continuation<? super List<ProductCategoryEntity>> continuation);

    Object saveCategories(List<ProductCategoryEntity> categories, Continuation<? super Unit> continuation);

    Object getSubcategories(long categoryId, Continuation<? super List<ProductSubCategoryEntity>> continuation);

    /**
     * Takes both the category id and the subcategories stored under it.
     */
    Object saveSubcategories(long categoryId, List<ProductSubCategoryEntity> subcategories, Continuation<? super Unit> continuation);
}
