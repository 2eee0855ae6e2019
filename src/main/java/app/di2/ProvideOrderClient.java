/*
 * Builds the PaymentRepositoryImpl by forwarding the payment data source, product API, checkout
 * BasketRepository and payment mapper, in parameter order, to
 * RepositoryModule2.provideFcPaymentRepository; a null result makes Preconditions throw a
 * NullPointerException.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.payment.repository.PaymentRepositoryImpl;
import paymentdata.PaymentDataSource;
import app.checkout.mapper.PaymentMapper;
import preferences.ProductApi;

public abstract class ProvideOrderClient implements Factory {

    public static final PaymentRepositoryImpl provide(RepositoryModule2 module, PaymentDataSource paymentDataSource, ProductApi productApi, app.basket.checkout.BasketRepository basketRepository, PaymentMapper paymentMapper) {
        return Preconditions.checkNotNullFromProvides(module.provideFcPaymentRepository(paymentDataSource, productApi, basketRepository, paymentMapper));
    }
}
