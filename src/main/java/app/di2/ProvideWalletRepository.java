/*
 * Builds the SupportApi from the showcase service and main dispatcher via
 * RepositoryModule.provideShowcaseRepository; Preconditions throws a NullPointerException if the
 * module returns null.
 */
package app.di2;

import api.SupportApi;
import datasource.ShowcaseService;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideWalletRepository implements Factory {

    public static final SupportApi provide(RepositoryModule module, ShowcaseService showcaseApiDataSource, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideShowcaseRepository(showcaseApiDataSource, mainDispatcher));
    }
}
