/*
 * Builds a UserAgentInterceptor from a UserAgentBuilder through
 * NetworkModule2.provideUserAgentInterceptor, the interceptor type HttpClientFactory's builders
 * take; null raises NullPointerException.
 */
package app.di3;

import app.network.interceptor.UserAgentInterceptor;
import app.useragent.UserAgentBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class StockApiProvider implements Factory<UserAgentInterceptor> {
    public static UserAgentInterceptor provideUserAgentInterceptor(NetworkModule2 instance, UserAgentBuilder userAgentBuilder) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserAgentInterceptor(userAgentBuilder));
    }
}
