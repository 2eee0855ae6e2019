/*
 * Passes the AdyenMapper to RepositoryModule.provideAdyenDataSource and returns that
 * CheckoutApiDataSource, throwing NullPointerException if the module returns null; the provider
 * holds no state of its own.
 */
package app.di3;

import app.datasource.CheckoutApiDataSource;
import checkout.adyen.AdyenMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class AppConfigClientProvider implements Factory<CheckoutApiDataSource> {
    public static CheckoutApiDataSource provideAdyenDataSource(RepositoryModule instance, AdyenMapper adyenMapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideAdyenDataSource(adyenMapper));
    }
}
