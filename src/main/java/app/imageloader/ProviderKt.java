package app.imageloader;

import app.useragent.UserAgentBuilder;

import kg0.c_2;
import kg0.d_2;

public abstract class ProviderKt implements d_2 {
    /**
     * Gets appInfo from the factory and checks that it is non-null.
     */
    public static UserAgentBuilder createProvider(ImageLoaderFactory factory) {
        return (UserAgentBuilder) c_2.c(factory.appInfo());
    }
}
