package app.di2;

import favorites.GarlaLorRepository;
import favorites.GarlaLorRepositoryImpl;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideAdRequest implements Factory {

    /**
     * Binds the favorites implementation to its GarlaLorRepository interface. The module
     * must not return null.
     */
    public static final GarlaLorRepository provide(FavoritesModule module, GarlaLorRepositoryImpl garlaLorRepository) {
        return Preconditions.checkNotNullFromProvides(module.bindFavorites(garlaLorRepository));
    }
}
