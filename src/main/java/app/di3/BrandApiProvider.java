package app.di3;

import app.legacy.api.BrandApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class BrandApiProvider implements Factory<BrandApi> {
    /**
     * Builds the BrandApi through createTicketService.
     */
    public static BrandApi provideBrandApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createTicketService(retrofit));
    }
}
