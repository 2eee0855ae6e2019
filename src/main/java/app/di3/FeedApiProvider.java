/*
 * Combines a PremiumApi and a LegacyBasketApi into one PremiumApiDataSource through
 * RepositoryModule.providePremiumRepository, keeping that method's argument order; a null result
 * raises NullPointerException.
 */
package app.di3;

import app.datasource.PremiumApiDataSource;
import app.api.LegacyBasketApi;
import app.api.PremiumApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class FeedApiProvider implements Factory<PremiumApiDataSource> {
    public static PremiumApiDataSource providePremiumApiDataSource(RepositoryModule instance, PremiumApi premiumApi, LegacyBasketApi legacyBasketApi) {
        return Preconditions.checkNotNullFromProvides(instance.providePremiumRepository(premiumApi, legacyBasketApi));
    }
}
