/*
 * Returns the BasketDataSource that RepositoryModule.provideBasketRepository builds from a
 * BasketApi and a TimeProvider, in that order; a null data source raises NullPointerException.
 */
package app.di3;

import com.norsania.norsania.app.TimeProvider;
import app.api.BasketApi;
import app.datasource.BasketDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class ShippingApiProvider implements Factory<BasketDataSource> {
    public static BasketDataSource provideBasketDataSource(RepositoryModule instance, BasketApi basketApi, TimeProvider timeProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideBasketRepository(basketApi, timeProvider));
    }
}
