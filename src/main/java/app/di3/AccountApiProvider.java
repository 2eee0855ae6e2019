/*
 * Creates the LegacyBasketApi on the Retrofit it is given by calling RetrofitServiceFactory, and
 * throws NullPointerException instead of returning null when that factory call yields nothing.
 */
package app.di3;

import app.api.LegacyBasketApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class AccountApiProvider implements Factory<LegacyBasketApi> {
    /**
     * Builds the LegacyBasketApi through createLegacyBasketApi.
     */
    public static LegacyBasketApi provideLegacyBasketApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createLegacyBasketApi(retrofit));
    }
}
