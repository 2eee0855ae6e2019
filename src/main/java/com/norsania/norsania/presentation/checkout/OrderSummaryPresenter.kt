/*
 * Loads the order summary for the account screen and passes it to the view. loadData first
 * refreshes the header data silently, then fetches the order detail behind a progress dialog. If
 * that detail carries voucher data flagged showModal, the sponsor info is fetched silently and
 * shown as a popup. The banner helpers forward a URL to the view or hide the loyalty banner.
 */
package com.norsania.norsania.presentation.checkout

import com.norsania.norsania.manager.MyAccountManager
import com.norsania.norsania.presentation.BasePresenter

import javax.inject.Inject

import rx.Observable

class OrderSummaryPresenter @Inject constructor(private val accountManager: MyAccountManager) :
        BasePresenter<OrderSummaryView>("/myaccount/order_summary") {

    fun loadData() {
        updateHeaderDataCache()
        val observable = accountManager.orderDetail
            .flatMap { bean ->
                bean.mgmVoucherData?.let {
                    // flatMap only inspects the bean and re-emits it unchanged. A null
                    // mgmVoucherData, or showModal set to false, skips the popup.
                    if (it.showModal) {
                        showVoucherDialog()
                    }
                }

                Observable.just(bean)
            }

        executeWithProgressDialog(observable, view::showOrderDetails)
    }

    private fun updateHeaderDataCache() {
        executeSilently(accountManager.getHeaderData(true))
    }

    private fun showVoucherDialog() {
        executeSilently(accountManager.getSponsoredInfo(), {
            it.sponsoredData.let { data -> view.showMGMPopup(data.godFatherName, data.godSonVoucherValue) }
        })
    }

    fun openBannerURL(bannerUrl: String?) {
        bannerUrl?.let { getView().showBanner(it) }
    }

    fun getBannerLoyaltyByCountry() {

        getView().hideLoyaltyBanner()
    }

    companion object {

        val TAG = "OrderSummaryPresenter"
    }

}
