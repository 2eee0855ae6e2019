/*
 * Binds a VtexPaymentApi to the supplied Retrofit via RetrofitServiceFactory and raises
 * NullPointerException when createVtexPaymentApi returns null; nothing is cached here.
 */
package app.di3;

import app.checkout.remote.VtexPaymentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class TaxApiProvider implements Factory<VtexPaymentApi> {
    /**
     * Builds the VtexPaymentApi through createVtexPaymentApi.
     */
    public static VtexPaymentApi provideVtexPaymentApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createVtexPaymentApi(retrofit));
    }
}
