package app.di2;

import api.FeedbackApi;
import datasource.MenuDataSource;
import dispatch.MainDispatcher;
import inject.NullChecks;
import inject.ProvisionFactory;
import mappers.MenuMapper;

public abstract class ProvideBillingRepository implements ProvisionFactory {

    /**
     * Builds the FeedbackApi from the menu data source, mapper and dispatcher, and rejects a null
     * result.
     */
    public static final FeedbackApi provide(RepositoryModule module, MenuDataSource menuApiDataSource, MenuMapper menuMapper, MainDispatcher mainDispatcher) {
        FeedbackApi provideMenuRepository = module.provideMenuRepository(menuApiDataSource, menuMapper, mainDispatcher);
        return (FeedbackApi) NullChecks.checkNotNull(provideMenuRepository);
    }
}
