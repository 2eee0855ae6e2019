/*
 * Product and payment storage as Kotlin suspend functions seen from Java: each Object-returning
 * method passes its result, typed by the Continuation parameter, to that continuation, and the
 * three observe methods return Flows. The result types, not the names, tell what each call
 * delivers: installment rows, a payment agreement, a payment type, a filter map or a plain success
 * flag.
 */
package preferences;

import app.payment.model.PaymentType;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import payment3.PaymentAgreementEntity;
import payment3.PaymentInstallmentEntity;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

public interface ProductApi {
    Object fetchBrands(Continuation<? super Boolean> continuation);

    /**
     * Delivers a list of PaymentInstallmentEntity, the same element type observeFavorites emits.
     */
    Object fetchCategories(Continuation<? super List<PaymentInstallmentEntity>> continuation);

    Object fetchDeals(Continuation<? super Unit> continuation);

    Object fetchFilters(Continuation<? super Map<?, ?>> continuation);

    Object fetchProduct(String productId, Continuation<? super Unit> continuation);

    Object fetchProducts(List<?> productIds, Continuation<? super Unit> continuation);

    Object fetchPromotions(Continuation<? super PaymentAgreementEntity> continuation);

    Object fetchReviews(String productId, Continuation<? super Unit> continuation);

    Object fetchStock(Continuation<? super Boolean> continuation);

    /**
     * Delivers a PaymentType, the type setPaymentType takes and observeFilters emits.
     */
    Object fetchSummary(Continuation<? super PaymentType> continuation);

    /** The stored installment row that is selected (isSelected == 1), null when none is. */
    Object getSelectedInstallment(Continuation<? super PaymentInstallmentEntity> continuation);

    Object fetchVariants(List<?> productIds, Continuation<? super Unit> continuation);

    Object refreshCache(Continuation<? super Unit> continuation);

    Object setFavorite(String productId, boolean favorite, Continuation<? super Unit> continuation);

    Object setPaymentType(PaymentType paymentType, Continuation<? super Unit> continuation);

    Object updateFilters(Map<?, ?> filters, Continuation<? super Unit> continuation);

    Object updatePreferences(boolean firstEnabled, boolean secondEnabled, Continuation<? super Unit> continuation);

    /**
     * Emits lists of PaymentInstallmentEntity rather than product entities.
     */
    Flow<List<PaymentInstallmentEntity>> observeFavorites();

    Flow<List<PaymentAgreementEntity>> observeRecent();

    Flow<PaymentType> observeFilters();
}
