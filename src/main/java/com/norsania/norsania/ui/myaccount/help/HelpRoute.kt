/*
 * Navigation targets for the help screen: Contact and WebChat carry no data, while HelpScreen and
 * HelpDetails carry the category to open.
 */
package com.norsania.norsania.ui.myaccount.help

import com.norsania.norsania.model.myaccount.help.HelpDetailData
import com.norsania.norsania.ui.base.arch.Route

sealed class HelpRoute : Route() {

    object Contact : HelpRoute()

    object WebChat : HelpRoute()

    data class HelpScreen(val helpDetailData: HelpDetailData) : HelpRoute()

    data class HelpDetails(val helpDetailData: HelpDetailData) : HelpRoute()
}
