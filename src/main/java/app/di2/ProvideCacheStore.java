/*
 * Creates the BasketCountDown from the Android Context and checkout API via
 * CoreModule2.provideBasketCountDown; Preconditions rejects a null result with a
 * NullPointerException.
 */
package app.di2;

import android.content.Context;

import countdown.BasketCountDown;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import preferences.CheckoutApi;

public abstract class ProvideCacheStore implements Factory {

    public static final BasketCountDown provide(CoreModule2 module, Context context, CheckoutApi checkoutApi) {
        return Preconditions.checkNotNullFromProvides(module.provideBasketCountDown(context, checkoutApi));
    }
}
