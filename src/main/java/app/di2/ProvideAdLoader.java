/*
 * Dagger factory helper that asks FavoritesModule for a ShowcaseMosaicRepository built from the
 * showcase API, throwing a NullPointerException if the module returns null.
 */
package app.di2;

import app.engagement.ShowcaseMosaicRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import showcase.ShowcaseMosaicApi;

public abstract class ProvideAdLoader implements Factory {

    public static final ShowcaseMosaicRepository provide(FavoritesModule module, ShowcaseMosaicApi showcaseMosaicApi) {
        return Preconditions.checkNotNullFromProvides(module.provideShowcaseMosaicRepository(showcaseMosaicApi));
    }
}
