/*
 * Implements SubscriptionApi by running each call on the injected dispatcher through withContext
 * and handing back the delegate's Either result. All four methods are thin forwards. Three always
 * go to frontCommonDelegate, while createSubscription picks a delegate from the business type.
 */
package app.sytano

import api.SubscriptionApi
import app.campaign4.CampaignHomeRepository
import app.campaign4.CampaignRepository
import com.norsania.core.model.enums.BusinessType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.errors.ApiError
import arrow.core.Either
import campaign.CampaignHome
import campaign.CampaignStatus
import campaign.PreviewCampaign
import java.time.LocalDate

class TorroTiaRepository(
    private val frontCommonDelegate: CampaignRepository,
    private val torrotiaDelegate: CampaignHomeRepository,
    private val dispatcher: CoroutineDispatcher
) : SubscriptionApi {

    override suspend fun getSubscription(campaignId: Long): Either<ApiError, PreviewCampaign> {
        return withContext(dispatcher) {
            frontCommonDelegate.fetchPreOpenCampaign(campaignId)
        }
    }

    /**
     * Returns the delivery date pair that frontCommonDelegate gives for the item id and expansion
     * id.
     */
    override suspend fun renewSubscription(plushItemId : Long, expansionId: String) : Either<ApiError, Pair<LocalDate, LocalDate>>  {
        return withContext(dispatcher) {
            frontCommonDelegate.getDeliveryDates(plushItemId, expansionId)
        }
    }

    override suspend fun createSubscription(
        businessType: BusinessType,
        campaignId: Long
    ): Either<ApiError, CampaignHome> {
        return withContext(dispatcher) {
            // Only MARKETPLACE reads the campaign home through torrotiaDelegate. Every other
            // business type fetches the flash-sale campaign from frontCommonDelegate instead.
            when (businessType) {
                BusinessType.MARKETPLACE -> torrotiaDelegate.fetchCampaignHome(campaignId)
                else -> frontCommonDelegate.fetchFlashsaleCampaign(campaignId)
            }
        }
    }

    /**
     * Returns the campaign status for the id from frontCommonDelegate.
     */
    override suspend fun cancelSubscription(campaignId: Long): Either<ApiError, CampaignStatus> {
        return withContext(dispatcher) {
            frontCommonDelegate.fetchCampaignStatus(campaignId)
        }
    }
}
