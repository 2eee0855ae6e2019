/*
 * Binds a VtexCheckoutApi to the supplied Retrofit via RetrofitServiceFactory and raises
 * NullPointerException when createVtexCheckoutApi returns null; nothing is cached here.
 */
package app.di3;

import app.checkout.remote.VtexCheckoutApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class LanguageApiProvider implements Factory<VtexCheckoutApi> {
    /**
     * Builds the VtexCheckoutApi through createVtexCheckoutApi.
     */
    public static VtexCheckoutApi provideVtexCheckoutApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createVtexCheckoutApi(retrofit));
    }
}
