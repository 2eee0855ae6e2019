/*
 * Returns the MenuDataSource that RepositoryModule.provideMenuDataSource builds from a MenuApi,
 * the type WalletApiProvider creates; null raises NullPointerException.
 */
package app.di3;

import app.api.MenuApi;
import app.datasource.MenuDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class TrackingApiProvider implements Factory<MenuDataSource> {
    /**
     * The MenuApi passed in backs the repository returned.
     */
    public static MenuDataSource provideMenuDataSource(RepositoryModule instance, MenuApi menuApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideMenuDataSource(menuApi));
    }
}
