/*
 * Binds a MemberApi to the supplied Retrofit via RetrofitServiceFactory; LoyaltyApiProvider wraps
 * that type in a MemberApiDataSource, and a null api raises NullPointerException.
 */
package app.di3;

import app.member.api.MemberApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public abstract class RecommendationApiProvider implements Factory<MemberApi> {
    /**
     * Builds the MemberApi through createMemberApi.
     */
    public static MemberApi provideMemberApi(RetrofitServiceFactory instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.createMemberApi(retrofit));
    }
}
