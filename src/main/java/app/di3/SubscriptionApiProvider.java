/*
 * Returns the VtexCartApi that RepositoryModule.provideVtexBasketRepository builds from a
 * BasketApi2, the type GeoApiProvider creates; null raises NullPointerException.
 */
package app.di3;

import app.basket.remote.BasketApi2;
import app.vtex.api.VtexCartApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class SubscriptionApiProvider implements Factory<VtexCartApi> {
    public static VtexCartApi provideVtexCartApi(RepositoryModule instance, BasketApi2 basketApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideVtexBasketRepository(basketApi));
    }
}
