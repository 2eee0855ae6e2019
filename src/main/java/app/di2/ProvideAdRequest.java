package app.di2;

import favorites.GarlaLorRepository;
import favorites.GarlaLorRepositoryImpl;
import inject.NullChecks;
import inject.ProvisionFactory;

public abstract class ProvideAdRequest implements ProvisionFactory {

    /**
     * Binds the favorites implementation to its GarlaLorRepository interface. The module
     * must not return null.
     */
    public static final GarlaLorRepository provide(FavoritesModule module, GarlaLorRepositoryImpl preferencesWrapper) {
        GarlaLorRepository bindFavorites = module.bindFavorites(preferencesWrapper);
        return (GarlaLorRepository) NullChecks.checkNotNull(bindFavorites);
    }
}
