package preferences;

import app.payment.model.BasketItemInput;
import basket2.BasketCampaignProductEntity;
import basket2.BasketCampaignSLAEntity;
import basket2.BasketEntity;
import basket2.BasketPricingEntity;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Basket and checkout operations; Continuation-taking methods are suspend calls, observe methods
 * return streams.
 */
public interface CheckoutApi {
    Object addItem(BasketItemInput basketItemInput, Continuation continuation);

    Object applyVoucher(String voucherCode, Continuation continuation);

    Object checkout(Continuation continuation);

    Object clearBasket(Continuation continuation);

    /** Called when the basket's reservation countdown has run out. */
    Object clearCountdown(Continuation continuation);

    Object getDeliveryInfo(Continuation continuation);

    Object getShippingOptions(Continuation continuation);

    Object getBasketItems(Continuation<? super List<BasketCampaignProductEntity>> continuation);

    Object getCampaignProduct(String variationId, Continuation<? super BasketCampaignProductEntity> continuation);

    Object getBasketCampaignSLAs(Continuation<? super List<BasketCampaignSLAEntity>> continuation);

    Object getPricings(BasketItemInput type, Continuation<? super List<BasketPricingEntity>> continuation);

    Object getPrices(Continuation<? super List<BasketPricingEntity>> continuation);

    Object loadBasket(Continuation<? super BasketEntity> continuation);

    Object refreshStock(Continuation continuation);

    Object removeItem(BasketItemInput basketItemInput, Continuation continuation);

    Object removeVoucher(String voucherCode, Continuation continuation);

    Object saveBasket(BasketEntity basketEntity, Continuation continuation);

    Object setSelectedItems(List items, Continuation continuation);

    Object updateQuantity(String itemId, int quantity, Continuation continuation);

    /**
     * The observe methods take no Continuation, so they return a stream object right away instead
     * of suspending.
     */
    Flow observeItems();

    Flow observeTotals();

    Flow observeErrors();

    Flow observeSummary();

    Flow observeCampaigns();

    Flow<List<BasketPricingEntity>> observePricings();

    /** The stored basket's item count, null while no basket is stored. */
    Flow<Integer> observeCount();

    /**
     * Campaigns, adjustments and ineligible campaigns are passed as three separate lists in one
     * call.
     */
    Object saveCampaigns(List campaigns, List adjustments, List ineligibleCampaigns, Continuation continuation);

    Object updateCampaigns(List campaigns, Continuation continuation);
}
