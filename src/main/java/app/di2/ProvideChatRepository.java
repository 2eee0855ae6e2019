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
     * Passes the chat data source, resource provider, URL mapper and dispatcher in order. The
     * SearchApi returned must be non-null.
     */
    public static final SearchApi provide(RepositoryModule module, BannerDataSource chatDataSource, ResourceProvider resourceProvider, BannerMapper siteUrlMapper, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideFrameworkRepository(chatDataSource, resourceProvider, siteUrlMapper, mainDispatcher));
    }
}
