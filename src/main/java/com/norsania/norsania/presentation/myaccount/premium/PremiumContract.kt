/*
 * Contract for the premium account screen. The presenter is given a view and a lifecycle provider,
 * loads data on resume, and handles the conditions, premium and renew clicks. The view shows the
 * banner, order details and the premium or renew buttons, and opens the basket or the conditions.
 */
package com.norsania.norsania.presentation.myaccount.premium

import com.norsania.norsania.model.campaign.BannerData
import com.norsania.norsania.model.myaccount.PremiumOrderData
import com.norsania.norsania.presentation.BaseView
import com.trello.navi.NaviComponent

interface PremiumContract {

    interface View : BaseView {
        fun loadBannerImage(bannerData: BannerData)
        fun setPremiumView(premiumOrderData: PremiumOrderData, endDateActive: Boolean)
        fun showPremiumButton()
        fun showRenewPremium()
        fun gotToBasket()
        fun goToConditions()
        fun hidePremiumButtonAndRenew()
    }

    interface Presenter {
        fun setView(view: View)
        fun setLifecycleProvider(naviComponent: NaviComponent)
        fun onResume()
        fun onGoToConditionsClicked()
        fun onPremiumButtonClicked()
        fun onRenewButtonClicked()
        fun onDestroy()
    }
}
