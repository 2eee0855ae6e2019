/*
 * Builds a VtexAuthInterceptor through NetworkModule2 from a CredentialsConfig, such as the one
 * CredentialsProvider returns; a null interceptor raises NullPointerException.
 */
package app.di3;

import app.auth.CredentialsConfig;
import app.network.interceptor.VtexAuthInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class CheckoutApiProvider implements Factory<VtexAuthInterceptor> {
    public static VtexAuthInterceptor provideVtexAuthInterceptor(NetworkModule2 instance, CredentialsConfig credentials) {
        return Preconditions.checkNotNullFromProvides(instance.provideVtexAuthInterceptor(credentials));
    }
}
