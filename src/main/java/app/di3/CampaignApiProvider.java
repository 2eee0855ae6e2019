package app.di3;

import app.api.CampaignApi;
import api.ReviewApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public abstract class CampaignApiProvider implements Factory<CampaignApi> {
    /**
     * The ReviewApi passed in backs the CampaignApi returned.
     */
    public static CampaignApi provideCampaignApi(RepositoryModule instance, ReviewApi reviewApi) {
        return Preconditions.checkNotNullFromProvides(instance.provideMemberAddressDataSource(reviewApi));
    }
}
