package app.di2;

import api.SubscriptionApi;
import app.campaign4.CampaignHomeRepository;
import app.campaign4.CampaignRepository;
import dispatch.MainDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideProfileRepository implements Factory {

    /**
     * Gives the two campaign repositories and the dispatcher to provideSubscriptionRepository. The
     * resulting SubscriptionApi must not be null.
     */
    public static final SubscriptionApi provide(RepositoryModule module, CampaignRepository campaignRepository, CampaignHomeRepository campaignHomeRepository, MainDispatcher mainDispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideSubscriptionRepository(campaignRepository, campaignHomeRepository, mainDispatcher));
    }
}
