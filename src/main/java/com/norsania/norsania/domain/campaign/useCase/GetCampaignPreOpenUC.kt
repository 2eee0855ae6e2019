/*
 * Builds the pre-open campaign stream for an order in two steps: GetIsPremiumUC first supplies the
 * user's premium flag, then that flag and the order id go to
 * CampaignRepository.getCampaignPreOpen.
 */
package com.norsania.norsania.domain.campaign.useCase

import com.norsania.norsania.data.campaign.CampaignRepository
import com.norsania.norsania.domain.campaign.model.CampaignPreOpen
import com.norsania.norsania.domain.myaccount.personal.usecase.GetIsPremiumUC
import javax.inject.Inject
import rx.Observable

class GetCampaignPreOpenUC @Inject constructor(private val repository: CampaignRepository,
                                               private val getIsPremiumUC: GetIsPremiumUC) {
    fun execute(orderId: Int): Observable<CampaignPreOpen> {
        // flatMapObservable waits for the premium result, so the repository call starts only after
        // it succeeds, and an error from it ends the stream.
        return getIsPremiumUC.execute()
            .flatMapObservable { isPremium -> repository.getCampaignPreOpen(orderId, isPremium) }
    }
}
