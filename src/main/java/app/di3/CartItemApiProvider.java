/*
 * Lets RetrofitServiceFactory bind a SearchfyApi to the supplied Retrofit and refuses a null
 * outcome by throwing NullPointerException; the provider holds no state between calls.
 */
package app.di3;

import app.searchfy.api.SearchfyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class CartItemApiProvider implements Factory<SearchfyApi> {
    /**
     * Builds the SearchfyApi through createSearchfyApi.
     */
    public static SearchfyApi provideSearchfyApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createSearchfyApi(retrofit));
    }
}
