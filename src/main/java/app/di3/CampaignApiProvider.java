package app.di3;

import app.address.api.MemberAddressApi;
import app.address.datasource.MemberAddressDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class CampaignApiProvider implements Factory<MemberAddressDataSource> {
    /**
     * The ReviewApi passed in backs the CampaignApi returned.
     */
    public static MemberAddressDataSource provideCampaignApi(RepositoryModule instance, MemberAddressApi reviewApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideMemberAddressDataSource(reviewApi));
    }
}
