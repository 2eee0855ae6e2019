/*
 * Returns the CredentialsConfig from EnvironmentConfig.getCredentials, which makes a new
 * Credentials on every call; a null value raises NullPointerException.
 */
package app.di3;

import app.auth.CredentialsConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class CredentialsProvider implements Factory<CredentialsConfig> {
    public static CredentialsConfig provideCredentials(EnvironmentConfig instance) {
        return Preconditions.checkNotNullFromProvides(instance.getCredentials());
    }
}
