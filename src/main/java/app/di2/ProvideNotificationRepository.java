package app.di2;

import api.ProductApi;
import app.torrotia.repository.TorrotiaProductRepository;
import app.torrotia.repository.ProductRepository;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideNotificationRepository implements Factory {

    /**
     * Combines the torrotia product repository and the product repository with the dispatcher.
     * The module's ProductApi must not be null.
     */
    public static final ProductApi provide(RepositoryModule module, TorrotiaProductRepository torrotiaProductRepository, ProductRepository productRepository, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideFrontCommonDelegateRepository(torrotiaProductRepository, productRepository, mainDispatcher));
    }
}
