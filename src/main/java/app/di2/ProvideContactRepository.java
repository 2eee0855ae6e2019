/*
 * Supplies the OrderApi by forwarding the checkout repository implementation, checkout payment
 * service, item API, checkout API and main dispatcher, in parameter order, to
 * RepositoryModule.provideCheckoutRepository; a null result fails
 * Preconditions.checkNotNullFromProvides with a NullPointerException.
 */
package app.di2;

import api.OrderApi;
import app.checkout4.CheckoutPaymentService;
import app.checkout4.CheckoutRepositoryImpl;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import preferences.CheckoutApi;
import preferences.ItemApi;

public abstract class ProvideContactRepository implements Factory {

    public static final OrderApi provide(RepositoryModule module, CheckoutRepositoryImpl checkoutRepositoryImpl, CheckoutPaymentService checkoutPaymentService, ItemApi itemApi, CheckoutApi checkoutApi, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideCheckoutRepository(checkoutRepositoryImpl, checkoutPaymentService, itemApi, checkoutApi, mainDispatcher));
    }
}
