/*
 * Builds the SettingsApi from the voucher repository, coupon validator, the app.remote.api2
 * BasketRepository and the main dispatcher via RepositoryModule.provideLocalBasketRepository;
 * Preconditions throws a NullPointerException if the module returns null.
 */
package app.di2;

import api.SettingsApi;
import app.basket.VoucherRepository;
import app.basket.CouponValidator;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.remote.api2.BasketRepository;

public abstract class ProvideSessionRepository implements Factory {

    public static final SettingsApi provide(RepositoryModule module, VoucherRepository voucherRepository, CouponValidator couponValidator, BasketRepository localBasket, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideLocalBasketRepository(voucherRepository, couponValidator, localBasket, mainDispatcher));
    }
}
