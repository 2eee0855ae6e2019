/*
 * Actions a voucher status screen exposes: navigation, a title refresh and sharing.
 */
package com.norsania.norsania.presentation.mgm

interface MGMVoucherStatusView {
    fun goToHowItWorks()
    fun goToInvitations()
    fun setVoucherStatusTitleWithReward()
    fun shareMessageClicked()
}
