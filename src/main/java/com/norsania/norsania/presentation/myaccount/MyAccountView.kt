/*
 * Screen callbacks for the account presenter. The greeting and the invitation menu item are filled
 * by separate requests.
 */
package com.norsania.norsania.presentation.myaccount

import com.norsania.norsania.model.myaccount.MemberData
import com.norsania.norsania.presentation.BaseView

interface MyAccountView : BaseView {
    fun printHello(memberData: MemberData)
    fun setInvitationMenuItem(invitationReward: Int)
    fun goToMgm()
    fun onLogout()
    fun showCardsMigrationDialog()
}
