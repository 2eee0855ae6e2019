/*
 * Loads a showcase category for showcasePk and routes campaign taps. Loading asks the repository
 * whether recommendations are enabled, then fetches the campaign classification. It then loads
 * either plain showcase data or, for the main showcase with recommendations on, data with top
 * brands, and passes it to the view. isMainShowcase and navigation read the shared EscaparateData
 * cache.
 */
package com.norsania.norsania.presentation.showcase

import com.norsania.domain.repositories.FirebaseRepositoryContract
import com.norsania.norsania.manager.AdsManager
import com.norsania.norsania.manager.ShowcaseManager
import com.norsania.norsania.model.EscaparateData
import com.norsania.norsania.model.campaign.SectionElementCampaign
import com.norsania.norsania.model.campaign.SectionElementType
import com.norsania.norsania.model.campaign.SectionsList
import com.norsania.norsania.presentation.BasePresenter
import com.norsania.norsania.tracking.Watson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ShowcaseCategoryPresenter @Inject constructor(private val showcaseManager: ShowcaseManager,
                                                    private val repository: FirebaseRepositoryContract)
    : BasePresenter<ShowcaseCategoryView>("") {

    /**
     * Starts at -1, so it must be assigned before any loading or cache lookup.
     */
    var showcasePk: Int = -1

    fun shouldShowAd(): Boolean {
        return AdsManager.INSTANCE.shouldShowAd(77)
    }

    fun getShowcaseDataIgnoreCache() {
        EscaparateData.Instance.clearEscaparateData()
        getShowcaseData()
    }

    fun getShowcaseData() {
        val disposable = repository.isRecommendationEnabled()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(isRecommendationEnabled: Boolean) {
                        getShowcaseData(isRecommendationEnabled)
                    }

                    // A failed flag lookup is logged and treated as recommendations disabled, so
                    // the showcase still loads without top brands.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        getShowcaseData(false)
                    }
                })

        compositeDisposable.add(disposable)
    }

    private fun getShowcaseData(hasToShowTopBrands: Boolean) {
        executeWithoutProgressDialog(
                showcaseManager.getCampaignClassification()
                        .flatMap { if (isMainShowcase && hasToShowTopBrands)
                            showcaseManager.getShowcaseDataWithTopBrands(showcasePk)
                        else
                            showcaseManager.getShowcaseData(showcasePk)
                        },
                { result -> view.showShowcaseData(result) })
    }

    fun onCampaignClicked(campaign: SectionElementCampaign) {
        if (campaign.isCampaignAdult) {
            // Adult campaigns wait for the disclaimer callback, and a false decision ends the flow
            // without navigating.
            view.goToAdultCampaignDisclaimer(campaign.pk) { acceptedAdultDialog ->
                if (acceptedAdultDialog) navigateToCampaignDetails(campaign)
            }
        } else
            navigateToCampaignDetails(campaign)
    }

    fun hasShowCaseData(): Boolean =
            EscaparateData.Instance.getEscaparatesDataCache(showcasePk) != null

    val isMainShowcase: Boolean
        get() = EscaparateData.Instance.showcaseClassification?.showcases?.firstOrNull()?.pk == showcasePk

    fun isFirstPositionSlider(sectionsList: SectionsList): Boolean {
        // Reads the first element of the first section, so the list and that section must each be
        // non-empty.
        return SectionElementType.SLIDER == sectionsList.sections[0].sectionElements[0].type
    }

    private fun navigateToCampaignDetails(campaign: SectionElementCampaign) {
        // Only active campaigns are tracked and opened in full, which needs cached data for
        // showcasePk. Other campaigns open as a preview.
        if (campaign.isCampaignActive) {
            Watson.trackTapOnSlotEvent(isMainShowcase, false)
            val showcase = EscaparateData.Instance.getEscaparatesDataCache(showcasePk)
            view.goToCampaign(campaign.pk, showcase!!.pk, campaign.name, showcase.name)
        } else
            view.goToPreviewCampaign(campaign.pk)
    }
}
