/*
 * Loads sponsor voucher data through the account manager and keeps the two reward values and the
 * share code in fields that later clicks reuse. getData must succeed before howItWorksClicked or
 * shareMessageClicked give real values: until then both rewards are 0 and sharing is skipped. On
 * first creation, the view shows the voucher status screen or the landing screen.
 */
package com.norsania.norsania.presentation.mgm

import com.norsania.norsania.manager.MyAccountManager
import com.norsania.norsania.presentation.BasePresenter
import javax.inject.Inject

class MGMPresenter @Inject constructor(val myAccountManager: MyAccountManager) : BasePresenter<MGMView>("/app/mgm/landing") {

    private var rewardGodFather = 0
    private var rewardGodSon = 0
    private lateinit var shareCode: String

    fun getData(firstCreated: Boolean) {
        executeWithProgressDialog(myAccountManager.getSponsorData(),
                { bean ->
                    rewardGodFather = bean.voucherData.godFatherValue
                    rewardGodSon = bean.voucherData.godSonValue
                    // shareCode is lateinit, so shareMessageClicked does nothing until this line
                    // has run.
                    shareCode = bean.voucherData.code
                    if (firstCreated) {
                        // Either value above zero picks the status screen. For example, amount 0
                        // and pending 5 shows voucher status, and both 0 shows the landing screen
                        // without a back stack entry.
                        if (bean.voucherData.godFatherAmount > 0 || bean.voucherData.godFatherPending > 0) {
                            view.setVoucherStatusFragment(bean.voucherData.godFatherAmount, bean.voucherData.godFatherPending, bean.voucherData.godFatherGodSonCount)
                            view.setVoucherStatusTitle(rewardGodFather)
                        } else {
                            view.setLandingFragment(bean.voucherData.godFatherValue, bean.voucherData.godSonValue, false)
                        }
                    }
                }, {})
    }

    fun howItWorksClicked() {
        // Passes true for addToBackStack, unlike the first-load landing call in getData, so back
        // returns to the earlier screen.
        view.setLandingFragment(rewardGodFather, rewardGodSon, true)
    }

    fun getRewardValue(): Int {
        return rewardGodFather
    }

    fun shareMessageClicked() {
        if (!::shareCode.isInitialized) return
        view.shareMessage(shareCode, rewardGodSon)
    }
}
