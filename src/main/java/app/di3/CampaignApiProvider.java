package app.di3;

import app.address.api.MemberAddressApi;
import memberaddressremote.MemberAddressApiDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class CampaignApiProvider implements Factory<MemberAddressApiDataSource> {
    /**
     * The ReviewApi passed in backs the CampaignApi returned.
     */
    public static MemberAddressApiDataSource provideCampaignApi(RepositoryModule instance, MemberAddressApi reviewApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideMemberAddressDataSource(reviewApi));
    }
}
