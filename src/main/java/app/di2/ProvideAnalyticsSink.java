/*
 * Supplies a DeepLinkUrlHandler from CoreModule.provideDeepLinkUrlHandler, which takes no inputs;
 * a null result fails the Preconditions check.
 */
package app.di2;

import app.deeplink.DeepLinkUrlHandler;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideAnalyticsSink implements Factory {

    public static final DeepLinkUrlHandler provide(CoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDeepLinkUrlHandler());
    }
}
