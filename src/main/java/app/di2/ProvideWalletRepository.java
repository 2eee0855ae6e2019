package app.di2;

import api.SupportApi;
import datasource.ShowcaseApiDataSource;
import dispatch.MainDispatcher;
import inject.NullChecks;
import inject.ProvisionFactory;

public abstract class ProvideWalletRepository implements ProvisionFactory {

    /**
     * Builds the SupportApi from the showcase data source and dispatcher, and rejects a null
     * result.
     */
    public static final SupportApi provide(RepositoryModule module, ShowcaseApiDataSource showcaseApiDataSource, MainDispatcher mainDispatcher) {
        SupportApi provideShowcaseRepository = module.provideShowcaseRepository(showcaseApiDataSource, mainDispatcher);
        return (SupportApi) NullChecks.checkNotNull(provideShowcaseRepository);
    }
}
