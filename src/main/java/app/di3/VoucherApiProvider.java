/*
 * Binds a VouchersAndPromosApi to the supplied Retrofit via RetrofitServiceFactory, though the
 * method is named provideVoucherApi, so search by type when tracing it; null raises
 * NullPointerException.
 */
package app.di3;

import api.VouchersAndPromosApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class VoucherApiProvider implements Factory<VouchersAndPromosApi> {
    /**
     * Builds the VouchersAndPromosApi through createVouchersAndPromosApi.
     */
    public static VouchersAndPromosApi provideVoucherApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createVouchersAndPromosApi(retrofit));
    }
}
