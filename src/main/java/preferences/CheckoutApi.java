/*
 * Basket storage as Kotlin suspend functions seen from Java: each Object-returning method takes a
 * Continuation, hands its result, typed by the continuation's parameter, to that continuation, and
 * returns either the result or a suspension marker. The observe methods instead return Flows to
 * collect for items, totals, errors, summary, campaigns, pricings and count. Writes cover items,
 * vouchers, quantities, selection and campaigns.
 */
package preferences;

import app.payment.model.BasketItemInput;
import basket2.BasketCampaignEntity;
import basket2.BasketCampaignProductEntity;
import basket2.BasketCampaignSLAEntity;
import basket2.BasketEntity;
import basket2.BasketPricingEntity;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface CheckoutApi {
    Object addItem(BasketItemInput basketItemInput, Continuation<? super Unit> continuation);

    /**
     * The voucher code goes in as a string and a BasketCampaignEntity comes back, whereas
     * removeVoucher completes with Unit.
     */
    Object applyVoucher(String voucherCode, Continuation<? super BasketCampaignEntity> continuation);

    Object checkout(Continuation<? super Unit> continuation);

    Object clearBasket(Continuation<? super Unit> continuation);

    /** Called when the basket's reservation countdown has run out. */
    Object clearCountdown(Continuation<? super Unit> continuation);

    /** Whether the stored basket's countdown has run out (no stored basket, or no time left on it). */
    Object isCountDownExpired(Continuation<? super Boolean> continuation);

    Object getDeliveryInfo(Continuation<? super String> continuation);

    Object getShippingOptions(Continuation<? super Integer> continuation);

    Object getBasketItems(Continuation<? super List<BasketCampaignProductEntity>> continuation);

    Object getCampaignProduct(String variationId, Continuation<? super BasketCampaignProductEntity> continuation);

    Object getBasketCampaignSLAs(Continuation<? super List<BasketCampaignSLAEntity>> continuation);

    /**
     * Takes a BasketItemInput, where getPrices takes nothing; both deliver lists of
     * BasketPricingEntity.
     */
    Object getPricings(BasketItemInput type, Continuation<? super List<BasketPricingEntity>> continuation);

    Object getPrices(Continuation<? super List<BasketPricingEntity>> continuation);

    Object loadBasket(Continuation<? super BasketEntity> continuation);

    Object refreshStock(Continuation<? super Boolean> continuation);

    Object removeItem(BasketItemInput basketItemInput, Continuation<? super Unit> continuation);

    Object removeVoucher(String voucherCode, Continuation<? super Unit> continuation);

    Object saveBasket(BasketEntity basketEntity, Continuation<? super Unit> continuation);

    /**
     * The list is untyped, so callers and implementations must agree on its element type.
     */
    Object setSelectedItems(List<?> items, Continuation<? super Unit> continuation);

    Object updateQuantity(String itemId, int quantity, Continuation<? super Unit> continuation);

    Flow<List<BasketCampaignProductEntity>> observeItems();

    Flow<BasketEntity> observeTotals();

    Flow<Boolean> observeErrors();

    Flow<BasketEntity> observeSummary();

    Flow<List<BasketCampaignEntity>> observeCampaigns();

    Flow<List<BasketPricingEntity>> observePricings();

    /** The stored basket's item count, null while no basket is stored. */
    Flow<Integer> observeCount();

    /**
     * Three untyped lists arrive in one call, unlike updateCampaigns, which takes only a single
     * list.
     */
    Object saveCampaigns(List<?> campaigns, List<?> adjustments, List<?> ineligibleCampaigns, Continuation<? super Unit> continuation);

    Object updateCampaigns(List<?> campaigns, Continuation<? super Unit> continuation);
}
