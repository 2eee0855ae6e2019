/*
 * Returns the MemberApiDataSource that RepositoryModule.provideMemberApiDataSource builds around a
 * MemberApi, the type RecommendationApiProvider creates; a null result raises
 * NullPointerException.
 */
package app.di3;

import app.data.MemberApiDataSource;
import app.member.api.MemberApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class LoyaltyApiProvider implements Factory<MemberApiDataSource> {
    /**
     * The MemberApi passed in backs the data source returned.
     */
    public static MemberApiDataSource provideMemberApiDataSource(RepositoryModule instance, MemberApi memberApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideMemberApiDataSource(memberApi));
    }
}
