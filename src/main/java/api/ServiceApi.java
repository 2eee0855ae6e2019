/*
 * Declares two kinds of members. Flow-returning observers cover installments, a NewCreditCard, two
 * PaymentMethod subtypes and agreements, while suspend-style calls have a Continuation that
 * receives a one-shot result. Three suspend calls leave the Continuation unbounded as Object, and
 * findService accepts a wildcard Result2.
 */
package api;

import app.errors.ApiError;
import app.rules.CardBrand;
import app.rules.CreditCardAgreement;
import app.rules.NewCreditCard;
import app.rules.PaymentInstallment;
import app.rules.PaymentMethod;
import arrow.core.Either;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import result.Result2;

public interface ServiceApi {

    Object getService(String slug, Continuation<? super Result2<Unit>> continuation);

    Object listServices(Continuation<Object> continuation);

    Object getServiceCount(Continuation<Object> continuation);

    /**
     * Result2<?> leaves the payload type open, so callers get no typed value.
     */
    Object findService(String slug, Continuation<? super Result2<?>> continuation);

    Object setServiceActive(boolean active, Continuation<? super Either<ApiError, Unit>> continuation);

    Flow<List<PaymentInstallment>> observeServices();

    Object refreshServices(Continuation<Object> continuation);

    Flow<NewCreditCard> observeActive();

    Flow<PaymentMethod.Solneno> observeStatus();

    Object updateService(String id, CardBrand cardBrand, Continuation<? super Result2<Boolean>> continuation);

    Flow<PaymentMethod.Pix> observeUpdates();

    Object createService(PaymentMethod paymentMethod, Continuation<? super Result2<Unit>> continuation);

    Flow<List<CreditCardAgreement>> observeErrors();

}
