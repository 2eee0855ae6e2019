/*
 * Wraps the legacy and campaign-home API data sources and a contract API, turning their Either
 * results into domain campaign models through two mappers. Most calls run inside Arrow's either
 * block, where bind stops at the first Left and returns that ApiError. fetchFlashsaleCampaign
 * first reads the contract status to get the member's last delivery zone, then maps the flash sale
 * campaign and adds the dates from getDeliveryDates.
 */
package app.campaign4

import api.ContractApi
import app.campaign.mapper.CampaignMapper
import app.campaign.mapper.PreOpenCampaignMapper
import app.errors.ApiError
import arrow.core.Either
import arrow.core.raise.either
import campaign.CampaignHome
import campaign.CampaignStatus
import campaign.PreviewCampaign
import datasource.CampaignHomeApiDataSource
import datasource.LegacyCampaignApiDataSource
import java.time.LocalDate

class CampaignRepository(
    private val legacyCampaignApiDataSource: LegacyCampaignApiDataSource,
    private val campaignHomeApiDataSource: CampaignHomeApiDataSource,
    private val memberRepository: ContractApi,
    private val previewCampaignMapper: PreOpenCampaignMapper,
    private val campaignHomeMapper: CampaignMapper,
) {

    suspend fun getDeliveryDates(campaignId: Long, deliveryZone: String): Either<ApiError, Pair<LocalDate, LocalDate>> =
        either {
            val deliveryDatesResponse = legacyCampaignApiDataSource.getDeliveryDates(
                campaignId,
                deliveryZone
            ).bind()
            // LocalDate.parse expects ISO-8601 text; a malformed date string throws
            // DateTimeParseException instead of producing a Left.
            LocalDate.parse(deliveryDatesResponse.campaignDeliveryDates.startDeliveryDate) to
                LocalDate.parse(deliveryDatesResponse.campaignDeliveryDates.finishDeliveryDate)
        }

    suspend fun fetchFlashsaleCampaign(campaignId: Long): Either<ApiError, CampaignHome> =
        either {
            // The contract status is read first; if it fails, the campaign is never requested and
            // that Left is returned.
            val member = memberRepository.getContractStatus().bind()

            campaignHomeApiDataSource.fetchFlashsaleCampaign(campaignId)
                .run {
                    when (this) {
                        is Either.Right -> Either.Right(campaignHomeMapper.mapFlashsaleCampaign(this.value))
                        is Either.Left -> this
                    }
                }
                .bind()
                .run {
                    // Delivery dates are optional: a failed lookup keeps the campaign as mapped
                    getDeliveryDates(
                        campaignId, member.lastDeliveryZone
                    ).getOrNull()?.let { period ->
                        this.copy(
                            startDeliveryDate = period.first,
                            endDeliveryDate = period.second
                        )
                    } ?: this
                }
        }

    /**
     * The same pass-through without an either block: a Left from the source is returned as is, and
     * only Right values reach the mapper.
     */
    suspend fun fetchCampaignStatus(campaignId: Long): Either<ApiError, CampaignStatus> =
        when (val result = legacyCampaignApiDataSource.fetchCampaignStatus(campaignId)) {
            is Either.Right -> Either.Right(campaignHomeMapper.mapCampaignStatus(result.value))
            is Either.Left -> result
        }


    suspend fun fetchPreOpenCampaign(campaignId: Long): Either<ApiError, PreviewCampaign> =
        either {
            // bind unwraps the response, so the mapper only ever sees successful data.
            campaignHomeApiDataSource.fetchPreOpenCampaign(campaignId).bind().run {
                previewCampaignMapper.mapPreOpenCampaign(this)
            }
        }


}
