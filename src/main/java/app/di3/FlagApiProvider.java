package app.di3;

import app.basket.repo.FlagRepository;
import api.ProfileApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class FlagApiProvider implements Factory<FlagRepository> {
    /**
     * The ProfileApi passed in backs the repository returned.
     */
    public static FlagRepository provideFlagApi(RepositoryModule instance, ProfileApi basketApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository(basketApi));
    }
}
