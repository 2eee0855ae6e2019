package app.di2;

import api.DelegateProductApi;
import app.torrotia.repository.TorrotiaProductRepository;
import app.torrotia.repository.ProductRepository;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideNotificationRepository implements Factory {

    /**
     * Combines the torrotia product repository and the product repository with the dispatcher.
     * The module's DelegateProductApi must not be null.
     */
    public static final DelegateProductApi provide(RepositoryModule module, TorrotiaProductRepository frontCommonContextProductRepository, ProductRepository productRepository, MainDispatcher mainDispatcher) {
        DelegateProductApi provideFrontCommonDelegateRepository = module.provideFrontCommonDelegateRepository(frontCommonContextProductRepository, productRepository, mainDispatcher);
        return (DelegateProductApi) Preconditions.checkNotNullFromProvides(provideFrontCommonDelegateRepository);
    }
}
