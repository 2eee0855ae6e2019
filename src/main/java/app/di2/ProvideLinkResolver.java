package app.di2;

import app.campaign4.CampaignHomeRepository;
import campaigndata.CampaignHomeApiDataSource;
import app.campaign.mapper.CampaignMapper;
import inject.NullChecks;
import inject.ProvisionFactory;

public abstract class ProvideLinkResolver implements ProvisionFactory {

    /**
     * Builds the CampaignHomeRepository from the campaign home data source and campaign mapper. A
     * null result from the module fails the check.
     */
    public static final CampaignHomeRepository provide(RepositoryModule2 module, CampaignHomeApiDataSource campaignHomeApiDataSource, CampaignMapper campaignMapper) {
        CampaignHomeRepository provideCampaignHomeRepository = module.provideCampaignHomeRepository(campaignHomeApiDataSource, campaignMapper);
        return (CampaignHomeRepository) NullChecks.checkNotNull(provideCampaignHomeRepository);
    }
}
