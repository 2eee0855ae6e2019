package app.di3;

import app.remote.api.VoucherApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class VoucherApiProvider implements Factory<VoucherApi> {
    /**
     * Builds the VoucherApi through createHistoryService.
     */
    public static VoucherApi provideVoucherApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createHistoryService(retrofit));
    }
}
