/*
 * Wraps a MemberAddressApi, the type ReviewApiProvider creates, in a MemberAddressApiDataSource
 * through RepositoryModule.provideMemberAddressDataSource; a null data source raises
 * NullPointerException.
 */
package app.di3;

import app.address.api.MemberAddressApi;
import memberaddressremote.MemberAddressApiDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class CampaignApiProvider implements Factory<MemberAddressApiDataSource> {
    /**
     * The MemberAddressApi passed in backs the data source returned.
     */
    public static MemberAddressApiDataSource provideMemberAddressApiDataSource(RepositoryModule instance, MemberAddressApi memberAddressApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideMemberAddressDataSource(memberAddressApi));
    }
}
