/*
 * Supplies the HistoryApi by passing the premium data source, premium mapper and main dispatcher
 * to RepositoryModule.providePremiumRepository; a null return makes Preconditions throw a
 * NullPointerException.
 */
package app.di2;

import api.HistoryApi;
import app.datasource.PremiumApiDataSource;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import mappers.PremiumMapper;

public abstract class ProvideSettingsRepository implements Factory {

    public static final HistoryApi provide(RepositoryModule module, PremiumApiDataSource premiumApiDataSource, PremiumMapper premiumMapper, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.providePremiumRepository(premiumApiDataSource, premiumMapper, mainDispatcher));
    }
}
