/*
 * Builds the CouponValidator from the basket5 BasketRepository via
 * RepositoryModule2.provideCouponValidator, throwing a NullPointerException if the module returns
 * null.
 */
package app.di2;

import app.basket.CouponValidator;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.basket5.BasketRepository;

public abstract class ProvideProfileRequest implements Factory {

    public static final CouponValidator provide(RepositoryModule2 module, BasketRepository basketRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideCouponValidator(basketRepository));
    }
}
