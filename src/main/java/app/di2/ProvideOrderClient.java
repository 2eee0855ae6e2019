package app.di2;

import checkoutbasket.CheckoutBasketRepository;
import inject.NullChecks;
import inject.ProvisionFactory;
import app.payment.repository.PaymentRepositoryImpl;
import paymentdata.PaymentDataSource;
import app.checkout.mapper.PaymentMapper;
import preferences.ProductApi;

public abstract class ProvideOrderClient implements ProvisionFactory {

    /**
     * Builds the PaymentRepositoryImpl from the payment data source, product API, basket
     * repository and mapper. A null from the module fails the check.
     */
    public static final PaymentRepositoryImpl provide(RepositoryModule2 module, PaymentDataSource paymentDataSource, ProductApi productApi, CheckoutBasketRepository basketRepository, PaymentMapper paymentMapper) {
        PaymentRepositoryImpl provideFcPaymentRepository = module.provideFcPaymentRepository(paymentDataSource, productApi, basketRepository, paymentMapper);
        return (PaymentRepositoryImpl) NullChecks.checkNotNull(provideFcPaymentRepository);
    }
}
