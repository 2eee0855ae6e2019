/*
 * Binds a ThirdPartyAuthApi to the supplied Retrofit via RetrofitServiceFactory and raises
 * NullPointerException when createThirdPartyAuthApi returns null; the provider keeps no state.
 */
package app.di3;

import auth.ThirdPartyAuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class UserApiProvider implements Factory<ThirdPartyAuthApi> {
    /**
     * Builds the ThirdPartyAuthApi through createThirdPartyAuthApi.
     */
    public static ThirdPartyAuthApi provideThirdPartyAuthApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createThirdPartyAuthApi(retrofit));
    }
}
