/*
 * Drives a CampaignView campaign screen. loadData shows the campaign detail, merged with the
 * member's address flag, and only after that stream completes does it load the category tree for
 * the list and fire tracking. Expired-campaign or error-code failures lead to a status lookup that
 * either reloads a related campaign or shows the not-exist error. The delivery claim and share UI
 * come from the detail's flags or from an A/B test.
 */
package com.norsania.norsania.presentation.campaign

import com.norsania.norsania.manager.AdsManager
import com.norsania.norsania.manager.MemberManager
import com.norsania.norsania.manager.ProductManager
import com.norsania.norsania.model.EscaparateData
import com.norsania.norsania.model.campaign.CampaignDataDetail
import com.norsania.norsania.model.category.CampaignCategoryTree
import com.norsania.norsania.model.category.CampaignStatusDTO
import com.norsania.norsania.model.member.MemberData
import com.norsania.norsania.model.myaccount.MyaccountData
import com.norsania.norsania.presentation.BasePresenter
import com.norsania.norsania.track.AirshipTrack
import com.norsania.norsania.track.GATrack
import com.norsania.norsania.tracking.Watson
import com.norsania.norsania.tracking.model.ScreenData
import com.norsania.norsania.ui.common.date.DateFormatter
import com.norsania.norsania.ui.escaparate.CampaignFragment
import com.norsania.norsania.utils.ABTestManager
import com.norsania.norsania.ws.errors.ErrorCodeException
import com.norsania.norsania.ws.errors.ExpiredCampaignException

import javax.inject.Inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class CampaignPresenter @Inject constructor(
        private val productManager: ProductManager,
        private val memberManager: MemberManager,
        private val abTestManager: ABTestManager,
        private val dateFormatter: DateFormatter
) : BasePresenter<CampaignView>("") {

    /**
     * Stays -1 until a category tree has loaded; it is set before the emptiness check, so an empty
     * tree still records the key.
     */
    private var campaignPK = -1

    fun showAd() {
        // The view is always told either to show or to hide, based only on AdsManager's answer for
        // the fixed argument 78.
        if (AdsManager.INSTANCE.shouldShowAd(78)) {
            view.onShowAd()

        } else {
            view.onHideAd()
        }
    }


    private fun loadCampaign(campaignPK: Int) {
        // Runs only from loadData's completion callback, so the category list is requested after
        // the detail has been rendered.
        executeWithProgressDialog(productManager.getCampaign(campaignPK),
                { campaignCategoryTree ->
                    onCampaignDataLoaded(campaignCategoryTree, campaignPK)
                },
                { e -> e.message },
                false)
    }

    fun loadData(campaignPK :Int) {
        subscriptions.add(
                Observable.zip(
                        productManager.getCampaignDetail(campaignPK),
                        memberManager.memberData,
                        { campaignDataDetail: CampaignDataDetail, memberData: MemberData ->
                            campaignDataDetail.isHasAddress = memberData.hasAddresses()
                            campaignDataDetail
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { this.onCampaignDetailLoaded(it) },
                                { e ->
                                    if (e is ErrorCodeException || e is ExpiredCampaignException) {
                                        onCampaignExpired(campaignPK)
                                    } else {
                                        reportError(e, true)
                                        trackError(e)
                                    }

                                },
                                { this.loadCampaign(campaignPK) }))


    }

    private fun onCampaignDetailLoaded(campaignDetail: CampaignDataDetail) {
        view.setUICampaignDetail(campaignDetail)
        view.setupImage(campaignDetail)
        // Both flags must hold for the fixed delivery-date claim; otherwise the A/B test decides
        // the share and claim UI.
        if (campaignDetail.isSeltaRia && campaignDetail.isProductsType) {
            view.setEstimateDeliveryClaim(dateFormatter.format(campaignDetail.deliveryDateFormatted))
        } else {
            showSharedAndDeliveryClaimABTest()
        }
    }

    private fun onCampaignDataLoaded(campaignCategoryTree: CampaignCategoryTree, campaignPK: Int) {
        this.campaignPK = campaignPK

        // An empty category list is handled like a missing campaign: the error is shown and
        // nothing is tracked.
        if (campaignCategoryTree.categoriesData.isEmpty()) {
            campaignNotExist()
        } else {
            view.setupExpandableListView(campaignCategoryTree)
            trackCampaign(campaignPK)
        }
    }

    // Switches to the related campaign when the expired one has a successor
    private fun onCampaignExpired(campaignPk: Int) {
        executeSilently(productManager.getCampaignStatus(campaignPk),
                { dto: CampaignStatusDTO ->
                    if (dto.relatedPK > 0) {
                        view.setCampaign(dto.relatedPK)
                        loadData(dto.relatedPK)
                    } else {
                        campaignNotExist()
                    }

                },
                {
                    campaignNotExist()
                }
        )
    }

    fun resetListFilters() {
        EscaparateData.Instance.resetFiltersAndListMode()
    }

    private fun campaignNotExist() {
        view.onErrorCampaignNotExist()
    }





    fun trackCampaign(campaignPk: Int) {
        // The GA event fires only when EscaparateData has a bean for this key; the other two
        // trackers always run.
        EscaparateData.Instance.getCampaignDataBeanFromPK(campaignPk)?.let { GATrack.Instance.trackFlashCampaignHome(it) }

        AirshipTrack.trackScreen(CampaignFragment.SCREEN_NAME)

        // For campaignPk 42 the screen path becomes /campaign/42, and the key is also passed as
        // the event id string.
        val firsString = String.format("/campaign/%s", campaignPk)
        Watson.trackScreenData(ScreenData.Factory.createScreenWithEventId(firsString,
                "CampaignHome", MyaccountData.sharedInstance().memberPK, false, campaignPk.toString()))
    }

    private fun showSharedAndDeliveryClaimABTest() {
        // The share button and the alternative claim are shown or hidden together by the single
        // flag.
        executeSilently(abTestManager.isSharedActive(), { isSharedActive ->
            if (isSharedActive) {
                view.showShared()
                view.showAlternativeEstimateDeliveryClaim()
            } else {
                view.hideShared()
                view.hideEstimateDeliveryClaim()
            }
        })
    }
}
