/*
 * Builds the CampaignRepository from the legacy and home campaign data sources, the contract API
 * and the two campaign mappers, through RepositoryModule2.providePreviewCampaignRepository.
 */
package app.di2;

import api.ContractApi;
import app.campaign4.CampaignRepository;
import datasource.CampaignHomeApiDataSource;
import datasource.LegacyCampaignApiDataSource;
import app.campaign.mapper.CampaignMapper;
import app.campaign.mapper.PreOpenCampaignMapper;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideAuthClient implements Factory {

    /**
     * Arguments pass straight through in parameter order, and the one named memberRepository is a
     * ContractApi. A null return throws from Preconditions.checkNotNullFromProvides.
     */
    public static final CampaignRepository provide(RepositoryModule2 module, LegacyCampaignApiDataSource preOpenCampaignApiDataSource, CampaignHomeApiDataSource campaignHomeApiDataSource, ContractApi memberRepository, PreOpenCampaignMapper preOpenCampaignMapper, CampaignMapper campaignMapper) {
        return Preconditions.checkNotNullFromProvides(module.providePreviewCampaignRepository(preOpenCampaignApiDataSource, campaignHomeApiDataSource, memberRepository, preOpenCampaignMapper, campaignMapper));
    }
}
