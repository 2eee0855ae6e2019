/*
 * Drives the premium membership screen from three requests started on each resume: an environment
 * flag, the account's premium status and a banner image. The environment flag decides whether the
 * premium and renew buttons may appear at all, and the status then picks which button to show and
 * fills in the latest order. Tapping either button adds the premium product and, once that
 * succeeds, opens the basket.
 */
package com.norsania.norsania.presentation.myaccount.premium

import com.norsania.norsania.helpers.BannersHelper
import com.norsania.norsania.manager.EnvironmentManager
import com.norsania.norsania.manager.ImagesManager
import com.norsania.norsania.manager.MyAccountManager
import com.norsania.norsania.model.environment.EnvironmentPremiumDTO
import com.norsania.norsania.model.myaccount.PremiumStatus
import com.norsania.norsania.presentation.BasePresenter

import javax.inject.Inject

class PremiumPresenter @Inject constructor(private val imagesManager: ImagesManager,
                                           private val accountManager: MyAccountManager,
                                           private val environmentManager: EnvironmentManager)
  : BasePresenter<PremiumContract.View>("app/myaccount/premium"), PremiumContract.Presenter {

    /**
     * Set when the environment value is false, and it suppresses both buttons when the status
     * result is handled. It is reset at the start of every resume.
     */
    private var needToHidePremium = false

    override fun onResume() {
        getPremiumEnvironmentValue()
        getPremiumStatus()
        getPremiumBanner()
    }

    override fun onGoToConditionsClicked() {
        view.goToConditions()
    }

    override fun onPremiumButtonClicked() {
        addPremiumProduct()
    }

    override fun onRenewButtonClicked() {
        addPremiumProduct()
    }

    fun onPremiumStatusLoaded(premiumStatus: PremiumStatus) {
        premiumStatus.let {
            // A member with the flag clear sees renew, and a non-member sees the premium button.
            // With the flag set, neither is shown. If the environment result is handled later,
            // hidePremiumButtonAndRenew still hides whichever button was shown.
            if (it.premiumData.isPremiumMember && !needToHidePremium)
                view.showRenewPremium()
            else if (!needToHidePremium)
                view.showPremiumButton()

            // Only the first order is shown, and an empty list leaves the order view untouched.
            if (it.premiumOrders.isNotEmpty())
                view.setPremiumView(it.premiumOrders.first(), it.premiumData.isEndDateActive)
        }
    }

    fun onPremiumEnvironmentValueLoaded(environmentPremiumDTO: EnvironmentPremiumDTO) {
        environmentPremiumDTO.booleanValue.let {
            if (!it) {
                needToHidePremium = true
                view.hidePremiumButtonAndRenew()
            } else
                needToHidePremium = false
        }
    }

    private fun addPremiumProduct() {
        executeWithProgressDialog(accountManager.addPremiumProduct(), {
                view.gotToBasket()
            })
    }

    private fun getPremiumStatus() {
        executeWithProgressDialog(accountManager.getPremiumStatus(), this::onPremiumStatusLoaded)
    }

    private fun getPremiumEnvironmentValue() {
        needToHidePremium = false
        executeWithProgressDialog(environmentManager.getEnvironmentValue(), this::onPremiumEnvironmentValueLoaded)
    }

    private fun getPremiumBanner() {
        BannersHelper.getBannerId(getBannerName())?.let {
            executeWithProgressDialog(imagesManager.getImageBanner(it), {
                view.loadBannerImage(it)
            })
        }
    }

    /**
     * Mobile mode is checked before orientation, so a portrait phone still gets the mobile banner
     * key.
     */
    fun getBannerName(): String = if (view.isMobileMode()) MOBILE_BANNER_NAME
                                  else if (view.isPortraitMode()) TABLET_PORTRAIT_BANNER_NAME
                                       else TABLET_BANNER_NAME

    companion object {
        private const val MOBILE_BANNER_NAME = "bannerIdPremium"
        private const val TABLET_PORTRAIT_BANNER_NAME = "bannerIdPremiumTabletPortrait"
        private const val TABLET_BANNER_NAME = "bannerIdPremiumTablet"
    }
}
