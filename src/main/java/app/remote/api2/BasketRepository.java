/*
 * Declares basket storage operations over basket, campaign, product, SLA and pricing entities.
 * Methods that return Object and take a trailing Continuation are Kotlin suspend functions seen
 * from Java: the result arrives through the continuation, typed by its parameter (Unit, String,
 * Integer, entity or list). The call may also return the coroutine suspension marker instead.
 * Methods that return Flow give streams the caller collects to receive updates.
 */
package app.remote.api2;

import app.payment.model.BasketItemInput;
import basket2.BasketCampaignEntity;
import basket2.BasketCampaignProductEntity;
import basket2.BasketCampaignSLAEntity;
import basket2.BasketEntity;
import basket2.BasketPricingEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface BasketRepository {
  /**
   * Completes with Unit once the basket entity has been saved.
   */
  Object saveBasket(BasketEntity basketEntity, Continuation<? super Unit> continuation);

  Object deleteAllItems(Continuation<? super Unit> continuation);

  Object clearBaskets(Continuation<? super Unit> continuation);

  Flow<BasketEntity> observeBaskets();

  Flow<BasketEntity> observeBasketSummary();

  Object loadAllBaskets(Continuation<? super String> continuation);

  Object loadBasketItems(Continuation<? super Integer> continuation);

  Flow<List<BasketCampaignEntity>> observeBasketItems();

  Flow<List<BasketCampaignProductEntity>> observeBasketsDebounced();

  Object deleteBasketById(String id, Continuation<? super Unit> continuation);

  Object insertBasketItem(BasketItemInput basketItemInput, Continuation<? super Unit> continuation);

  Object getPricings(BasketItemInput type, Continuation<? super List<BasketPricingEntity>> continuation);

  Object getAllPricings(Continuation<? super List<BasketPricingEntity>> continuation);

  Flow<List<BasketCampaignSLAEntity>> observeBasketSlas();

  Flow<List<BasketPricingEntity>> observePricings();

  Object purgeBaskets(Continuation<? super Unit> continuation);

  /**
   * The pricing entries are inserted only where their basket exists.
   */
  Object insertPricedItems(List<BasketPricingEntity> itemPriceEntities, Continuation<? super Unit> continuation);

  Object syncBaskets(Continuation<? super Unit> continuation);

  /**
   * Completes with the BasketCampaignEntity for the given id rather than Unit.
   */
  Object removeBasket(String id, Continuation<? super BasketCampaignEntity> continuation);

  Object updateItemPrices(List<BasketCampaignProductEntity> products, Continuation<? super Unit> continuation);

  Object updateBasketEntry(String itemId, int quantity, Continuation<? super Unit> continuation);

  /**
   * Campaigns, products and SLAs are passed together so that one call covers all three lists.
   */
  Object reconcileBasket(List<BasketCampaignEntity> campaigns, List<BasketCampaignProductEntity> products, List<BasketCampaignSLAEntity> slas, Continuation<? super Unit> continuation);
}
