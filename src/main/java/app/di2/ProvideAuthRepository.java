/*
 * Supplies the StockRepository by passing the basket shipping repository, shipping address
 * updater, member address repository, checkout API, address mapper and main dispatcher to
 * RepositoryModule.provideFrontCommonBasketRepository.
 */
package app.di2;

import app.address.mapper.MemberAddressMapper;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.domain.repository.MemberAddressRepository;
import preferences.CheckoutApi;
import app.checkout.shipping.BasketShippingRepository;
import app.checkout.shipping.ShippingAddressUpdater;
import address.StockRepository;

public abstract class ProvideAuthRepository implements Factory {

    /**
     * The six dependencies are forwarded unchanged and in parameter order; if the module returns
     * null, Preconditions throws a NullPointerException rather than injecting it.
     */
    public static final StockRepository provide(RepositoryModule module, BasketShippingRepository basketShippingRepository, ShippingAddressUpdater shippingAddressUseCase, MemberAddressRepository memberAddressRepository, CheckoutApi checkoutApi, MemberAddressMapper memberAddressMapper, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideFrontCommonBasketRepository(basketShippingRepository, shippingAddressUseCase, memberAddressRepository, checkoutApi, memberAddressMapper, mainDispatcher));
    }
}
