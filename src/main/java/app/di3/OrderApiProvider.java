/*
 * Returns the MgmApiDataSource that RepositoryModule.provideSponsorRepository builds around a
 * SponsorApi, and raises NullPointerException if that result is null.
 */
package app.di3;

import app.data.MgmApiDataSource;
import app.api.SponsorApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class OrderApiProvider implements Factory<MgmApiDataSource> {
    public static MgmApiDataSource provideMgmApiDataSource(RepositoryModule instance, SponsorApi sponsorApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideSponsorRepository(sponsorApi));
    }
}
