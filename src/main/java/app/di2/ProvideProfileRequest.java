package app.di2;

import app.basket.CouponValidator;
import inject.NullChecks;
import inject.ProvisionFactory;
import shopping.BasketRepository;

public abstract class ProvideProfileRequest implements ProvisionFactory {

    /**
     * Creates the CouponValidator from the basket repository and rejects a null result from the
     * module.
     */
    public static final CouponValidator provide(RepositoryModule2 module, BasketRepository basketRepository) {
        CouponValidator provideBasketSummaryRepository = module.provideBasketSummaryRepository(basketRepository);
        return (CouponValidator) NullChecks.checkNotNull(provideBasketSummaryRepository);
    }
}
