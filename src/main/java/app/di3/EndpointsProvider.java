/*
 * Returns the EndpointConfig from EnvironmentConfig.getEndpoints, a new EndpointUrls on each call,
 * and raises NullPointerException on a null result.
 */
package app.di3;

import app.auth.EndpointConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class EndpointsProvider implements Factory<EndpointConfig> {
    public static EndpointConfig provideEndpoints(EnvironmentConfig instance) {
        return Preconditions.checkNotNullFromProvides(instance.getEndpoints());
    }
}
