/*
 * Returns the PaymentMapper built by CoreModule2.providePaymentsDataMapper(), and Preconditions
 * throws a NullPointerException if it is null.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.checkout.mapper.PaymentMapper;

public abstract class ProvideLogger implements Factory {

    public static final PaymentMapper provide(CoreModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.providePaymentsDataMapper());
    }
}
