/*
 * Supplies the CampaignHomeRepository by passing the campaign home data source and campaign mapper
 * to RepositoryModule2.provideCampaignHomeRepository; a null result makes
 * Preconditions.checkNotNullFromProvides throw a NullPointerException.
 */
package app.di2;

import app.campaign4.CampaignHomeRepository;
import datasource.CampaignHomeApiDataSource;
import app.campaign.mapper.CampaignMapper;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideLinkResolver implements Factory {

    public static final CampaignHomeRepository provide(RepositoryModule2 module, CampaignHomeApiDataSource campaignHomeApiDataSource, CampaignMapper campaignMapper) {
        return Preconditions.checkNotNullFromProvides(module.provideCampaignHomeRepository(campaignHomeApiDataSource, campaignMapper));
    }
}
