/*
 * Declares basket access in two styles. Flow-returning observers push basket detail, campaigns,
 * pricings, remaining time and item count to a collector, while suspend-style calls have a
 * Continuation that receives a single result. Adding, changing quantity and loading the summary
 * report failure through an Arrow Either with ApiError, while removal and clearing report only a
 * Boolean.
 */
package api;

import app.errors.ApiError;
import arrow.core.Either;
import basket.BasketCampaign;
import basket.BasketDetail;
import basket.BasketPricing;
import java.util.List;
import basket.BasketParams;
import com.norsania.core.model.enums.BusinessType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CatalogApi {

    Flow<BasketDetail> observeBasketDetail();

    Flow<List<BasketCampaign>> observeBasketCampaigns();

    /**
     * Unlike the other one-shot calls, this one's Continuation is unbounded, so the product's type
     * is not fixed here.
     */
    Object getBasketProduct(String variationId, Continuation<Object> continuation);

    Flow<List<BasketPricing>> observeBasketPricings();

    Object removeCart(Continuation<? super Boolean> continuation);

    Object clearPricings(Continuation<? super Boolean> continuation);

    Object loadBasketSummary(Continuation<? super Either<ApiError, Unit>> continuation);

    Flow<Integer> observeBasketRemainingTime();

    /**
     * The product to add arrives as a BasketParams value; the result is the stored order form id.
     */
    Object addProductToBasket(BasketParams params, Continuation<? super Either<ApiError, String>> continuation);

    Object isEmptyBasket(Continuation<? super Boolean> continuation);

    /**
     * variationId picks the basket product, and quantity is its new quantity.
     */
    Object changeBasketProductQuantity(String variationId, int quantity, Continuation<? super Either<ApiError, Unit>> continuation);

    /**
     * Resumes with the basket's BusinessType directly, with no error wrapper.
     */
    Object getBasketBusinessType(Continuation<? super BusinessType> continuation);

    Flow<Integer> observeBasketItemsNumber();

}
