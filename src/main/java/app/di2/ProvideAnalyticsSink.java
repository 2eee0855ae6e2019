package app.di2;

import app.deeplink.DeepLinkUrlHandler;
import inject.NullChecks;
import inject.ProvisionFactory;

public abstract class ProvideAnalyticsSink implements ProvisionFactory {

    /**
     * Returns the module's DeepLinkUrlHandler, which must not be null.
     */
    public static final DeepLinkUrlHandler provide(CoreModule module) {
        DeepLinkUrlHandler provideLocalStorage = module.provideLocalStorage();
        return (DeepLinkUrlHandler) NullChecks.checkNotNull(provideLocalStorage);
    }
}
