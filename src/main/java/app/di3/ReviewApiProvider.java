/*
 * Binds a MemberAddressApi to the supplied Retrofit via RetrofitServiceFactory;
 * CampaignApiProvider wraps that type in a MemberAddressApiDataSource, and a null api raises
 * NullPointerException.
 */
package app.di3;

import app.address.api.MemberAddressApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class ReviewApiProvider implements Factory<MemberAddressApi> {
    /**
     * Builds the MemberAddressApi through createMemberAddressApi.
     */
    public static MemberAddressApi provideMemberAddressApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createMemberAddressApi(retrofit));
    }
}
