package app.di3;

import app.auth3.TrackingRepository;
import app.api.WalletApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class TrackingApiProvider implements Factory<TrackingRepository> {
    /**
     * The WalletApi passed in backs the repository returned.
     */
    public static TrackingRepository provideTrackingApi(RepositoryModule instance, WalletApi legacyBasketApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideInstallmentRepository(legacyBasketApi));
    }
}
