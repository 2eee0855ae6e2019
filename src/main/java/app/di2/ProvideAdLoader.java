package app.di2;

import app.engagement.ShowcaseMosaicRepository;
import inject.NullChecks;
import inject.ProvisionFactory;
import showcase.ShowcaseMosaicApi;

public abstract class ProvideAdLoader implements ProvisionFactory {

    /**
     * Builds the ShowcaseMosaicRepository from the mosaic API, and the result must not be null.
     */
    public static final ShowcaseMosaicRepository provide(FavoritesModule module, ShowcaseMosaicApi showcaseMosaicApi) {
        ShowcaseMosaicRepository provideShowcaseFavorites = module.provideShowcaseFavorites(showcaseMosaicApi);
        return (ShowcaseMosaicRepository) NullChecks.checkNotNull(provideShowcaseFavorites);
    }
}
