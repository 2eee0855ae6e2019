package app.di2;

import inject.NullChecks;
import inject.ProvisionFactory;
import app.checkout.mapper.PaymentMapper;

public abstract class ProvideLogger implements ProvisionFactory {

    /**
     * Returns the module's PaymentMapper after a non-null check.
     */
    public static final PaymentMapper provide(CoreModule2 module) {
        PaymentMapper providePaymentsDataMapper = module.providePaymentsDataMapper();
        return (PaymentMapper) NullChecks.checkNotNull(providePaymentsDataMapper);
    }
}
