package preferences;

import app.payment.model.PaymentType;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

/**
 * Product catalogue operations; Continuation-taking methods suspend, the observe methods return
 * streams without suspending.
 */
public interface ProductApi {
    Object fetchBrands(Continuation continuation);

    Object fetchCategories(Continuation continuation);

    Object fetchDeals(Continuation continuation);

    Object fetchFilters(Continuation continuation);

    Object fetchProduct(String productId, Continuation continuation);

    Object fetchProducts(List productIds, Continuation continuation);

    Object fetchPromotions(Continuation continuation);

    Object fetchReviews(String productId, Continuation continuation);

    Object fetchStock(Continuation continuation);

    Object fetchSummary(Continuation continuation);

    Object fetchVariants(List productIds, Continuation continuation);

    Object refreshCache(Continuation continuation);

    Object setFavorite(String productId, boolean favorite, Continuation continuation);

    Object setPaymentType(PaymentType paymentType, Continuation continuation);

    Object updateFilters(Map filters, Continuation continuation);

    /**
     * Two independent booleans are passed in one call, so argument order matters.
     */
    Object updatePreferences(boolean firstEnabled, boolean secondEnabled, Continuation continuation);

    Flow observeFavorites();

    Flow observeRecent();

    Flow observeFilters();
}
