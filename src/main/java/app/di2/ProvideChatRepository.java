package app.di2;

import api.SearchApi;
import app.data.BannerDataSource;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import mappers.BannerMapper;
import resources.ResourceProvider;

public abstract class ProvideChatRepository implements Factory {

    /**
     * Passes the banner data source, resource provider, banner mapper and dispatcher in order. The
     * SearchApi returned must be non-null.
     */
    public static final SearchApi provide(RepositoryModule module, BannerDataSource bannerDataSource, ResourceProvider resourceProvider, BannerMapper bannerMapper, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideBannerRepository(bannerDataSource, resourceProvider, bannerMapper, mainDispatcher));
    }
}
