/*
 * Builds the FeedbackApi from the menu data source, menu mapper and main dispatcher through
 * RepositoryModule.provideMenuRepository, throwing a NullPointerException if the module returns
 * null.
 */
package app.di2;

import api.FeedbackApi;
import app.datasource.MenuDataSource;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import mappers.MenuMapper;

public abstract class ProvideBillingRepository implements Factory {

    public static final FeedbackApi provide(RepositoryModule module, MenuDataSource menuApiDataSource, MenuMapper menuMapper, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideMenuRepository(menuApiDataSource, menuMapper, mainDispatcher));
    }
}
