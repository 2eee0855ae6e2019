/*
 * Supplies the PaymentRepository by passing the payment service, product API and payment
 * promotions mapper to RepositoryModule2.providePaymentCardRepository in that order; a null return
 * throws a NullPointerException through Preconditions.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.payment.repository.PaymentRepository;
import payment.api.PaymentService;
import app.checkout.mapper.PaymentPromotionsMapper;
import preferences.ProductApi;

public abstract class ProvideCartClient implements Factory {

    public static final PaymentRepository provide(RepositoryModule2 module, PaymentService paymentService, ProductApi productApi, PaymentPromotionsMapper paymentPromotionsMapper) {
        return Preconditions.checkNotNullFromProvides(module.providePaymentCardRepository(paymentService, productApi, paymentPromotionsMapper));
    }
}
