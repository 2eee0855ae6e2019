/*
 * Operations MGMPresenter calls on its screen: choosing between the landing and voucher status
 * screens, setting the title, and sharing the code with its reward.
 */
package com.norsania.norsania.presentation.mgm

import com.norsania.norsania.presentation.BaseView

interface MGMView : BaseView {
    fun setLandingFragment(godFatherValue: Int, godSonValue: Int, addToBackStack: Boolean)
    fun setVoucherStatusFragment(amount: Int, pending: Int, godChildCount: Int)
    fun setVoucherStatusTitle(amount: Int)
    fun shareMessage(shareCode: String, reward: Int)
}
