/*
 * Limits String parameters marked with it, such as screenName in the ScreenData factories, to the
 * values in ScreenName; Android lint reports other values, and nothing checks them at runtime
 * because of SOURCE retention.
 */
package com.norsania.norsania.tracking.model

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

/**
 * A new ScreenName constant must also be listed here, or lint flags calls that pass it.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(ScreenName.ADDRESSEDIT, ScreenName.BASKET, ScreenName.CHECKANDPROMOTIONS, ScreenName.CHECKOUT, ScreenName.CONTACT, ScreenName.COUNTRYSELECTION, ScreenName.FACEBOOKLINK, ScreenName.FAQ, ScreenName.FILTERPRODUCTS, ScreenName.HELP, ScreenName.HELPDETAIL, ScreenName.HELPSUBTREE, ScreenName.HOME, ScreenName.HOMECAMPAING, ScreenName.HOMEEVENT, ScreenName.INVITEANDWIN, ScreenName.LOGIN, ScreenName.MARKETPLACEMOSAIC, ScreenName.MGM, ScreenName.MYACCOUNT, ScreenName.MYADRESSES, ScreenName.MYDATA, ScreenName.MYORDERS, ScreenName.NOTIFICATIONSETTINGS, ScreenName.ONBOARDING, ScreenName.ORDERCONFIRMATION, ScreenName.ORDERDETAIL, ScreenName.PASSWORDRECOVERY, ScreenName.PERSONALDATA, ScreenName.PREMIUM, ScreenName.PRODUCTDETAIL, ScreenName.PRODUCTLIST, ScreenName.REGISTER, ScreenName.SHAREAPP, ScreenName.UNKNOWN, ScreenName.WELCOME)
annotation class ScreenNameDef
