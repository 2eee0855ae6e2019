package app.remote.api2;

import app.payment.model.BasketItemInput;
import basket2.BasketEntity;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Methods ending in a Continuation are Kotlin suspend functions; their Object result is either the
 * value or the coroutine suspension marker. The Flow getters do not suspend.
 */
public interface BasketRepository {
  Object updateBasket(BasketEntity basketEntity, Continuation continuation);

  Object getCatalogCache(Continuation continuation);

  Object getCatalogState(Continuation continuation);

  Flow getCatalogFlow();

  Flow getBasketSummary();

  Object loadBasketSummary(Continuation continuation);

  Object loadCatalogCategories(Continuation continuation);

  Flow getBasketFlow();

  Flow getProductsFlow();

  Object loadCatalogPage(String page, Continuation continuation);

  Object addItem(BasketItemInput basketItemInput, Continuation continuation);

  Object clearBasket(Continuation continuation);

  /**
   * ids is a raw List, so the element type is not checked here.
   */
  Object removeItems(List ids, Continuation continuation);

  Object clearCache(Continuation continuation);

  Object loadCatalogById(String id, Continuation continuation);

  Object fetchProducts(List ids, Continuation continuation);

  Object updateItemQuantity(String itemId, int quantity, Continuation continuation);

  Object filterCatalog(List firstFilter, List secondFilter, List thirdFilter, Continuation continuation);
}
