/*
 * Creates a new EndpointUrls or Credentials on every call; neither getter caches, so repeated
 * calls give distinct objects.
 */
package app.di3;

import app.auth.CredentialsConfig;
import app.auth.EndpointConfig;

public final class EnvironmentConfig {
    public final EndpointConfig getEndpoints() {
        return new EndpointUrls();
    }
    
    public final CredentialsConfig getCredentials() {
        return new Credentials();
    }
}
