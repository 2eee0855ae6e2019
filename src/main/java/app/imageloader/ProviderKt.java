/*
 * Provider hook that takes the app info from an ImageLoaderFactory and throws on a null result
 * instead of returning it.
 */
package app.imageloader;

import app.useragent.UserAgentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProviderKt implements Factory<UserAgentBuilder> {
    public static UserAgentBuilder createProvider(ImageLoaderFactory factory) {
        return Preconditions.checkNotNullFromProvides(factory.appInfo());
    }
}
