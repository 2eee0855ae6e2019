/*
 * Returns the TorrotiaService that RepositoryModule.provideTorrotiaRepository builds around the
 * given api, throwing NullPointerException rather than handing a null service to its users.
 */
package app.di3;

import app.remote.api.TorrotiaApi;
import app.torrotia.service.TorrotiaService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class BannerApiProvider implements Factory<TorrotiaService> {
    /**
     * The TorrotiaApi passed in backs the service returned.
     */
    public static TorrotiaService provideTorrotiaService(RepositoryModule instance, TorrotiaApi api) {
        return Preconditions.checkNotNullFromProvides(instance.provideTorrotiaRepository(api));
    }
}
