/*
 * Holds the fixed set of screen identifiers that callers pass as the screenName argument to the
 * ScreenData factory methods, which store it on the event through fillData. The string values, not
 * the Kotlin names, end up in the tracked data.
 */
package com.norsania.norsania.tracking.model

object ScreenName {
	const val ADDRESSEDIT = "addressEdit"
	const val BASKET = "basket"
	const val CHECKANDPROMOTIONS = "checkAndPromotions"
	const val CHECKOUT = "checkout"
	const val CONTACT = "contact"
	const val COUNTRYSELECTION = "countrySelection"
	const val FACEBOOKLINK = "facebookLink"
	const val FAQ = "faq"
	const val FILTERPRODUCTS = "filterProducts"
	const val HELP = "help"
	const val HELPDETAIL = "helpDetail"
	const val HELPSUBTREE = "helpSubtree"
	/**
	 * HOME sends "vertical" rather than "home", so events built with this constant carry that
	 * value.
	 */
	const val HOME = "vertical"
	const val HOMECAMPAING = "homeCampaign"
	const val HOMEEVENT = "homeEvent"
	const val INVITEANDWIN = "inviteAndWin"
	const val LOGIN = "login"
	const val MARKETPLACEMOSAIC = "marketplaceMosaic"
	const val MGM = "mgm"
	const val MYACCOUNT = "myAccount"
	/**
	 * MYADRESSES sends the singular "myAddress".
	 */
	const val MYADRESSES = "myAddress"
	const val MYDATA = "myData"
	const val MYORDERS = "myOrders"
	const val NOTIFICATIONSETTINGS = "notificationSettings"
	const val ONBOARDING = "onBoarding"
	const val ORDERCONFIRMATION = "orderConfirmation"
	const val ORDERDETAIL = "orderDetail"
	const val PASSWORDRECOVERY = "passwordRecovery"
	const val PERSONALDATA = "personalData"
	const val PREMIUM = "premium"
	const val PRODUCTDETAIL = "productDetail"
	const val PRODUCTLIST = "productList"
	const val REGISTER = "register"
	const val SHAREAPP = "shareApp"
	const val UNKNOWN = "unknown"
	const val WELCOME = "welcome"
}
