package app.di3;

import app.basket.repo.CheckoutRepository;
import app.config.AppConfigSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class AppConfigClientProvider implements Factory<CheckoutRepository> {
    /**
     * A second CheckoutRepository binding, here from the config source.
     */
    public static CheckoutRepository provideAppConfigClient(RepositoryModule instance, AppConfigSource appClient) {
        return Preconditions.checkNotNullFromProvides(instance.provideAdyenDataSource(appClient));
    }
}
