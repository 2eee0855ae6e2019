/*
 * Maps a logical banner key to the banner id for the app's current country. A caller passes one of
 * the public key constants, either as a String or, for the numeric keys, as an Int. getBannerId
 * picks the private per-key map with a `when`, then looks up DomainData.Instance.country in it.
 * Every map has a single entry, for BR. So any other country, an unknown key, or a key whose BR
 * value is null all give null.
 */
package com.norsania.norsania.helpers

import com.norsania.norsania.app.Country
import com.norsania.norsania.app.Country.BR
import com.norsania.norsania.model.domain.DomainData

object BannersHelper {
    /**
     * The numeric keys ("0", "10", "600", "1170", "1330", "1600") can also be reached through the
     * Int overload, e.g. getBannerId(0) finds idUndefined.
     */
    const val ID_UNDEFINED = "0"
    const val ID_MY_ACCOUNT_MGM = "bannerIdMyAccountMgm"
    const val ID_LOGIN_HOME = "bannerIdLoginHome"
    const val ID_PRODUCT = "bannerIdProduct"
    const val ID_MAIL_SHARE = "bannerIdMailShare"
    const val ID_RECOMMEND_1 = "bannerIdRecommend1"
    const val ID_RECOMMEND_2 = "bannerIdRecommend2"
    const val ID_RECOMMEND_3 = "bannerIdRecommend3"
    const val ID_PREMIUM = "bannerIdPremium"
    const val ID_PREMIUM_TABLET = "bannerIdPremiumTablet"
    const val ID_PREMIUM_TABLET_PORTRAIT = "bannerIdPremiumTabletPortrait"
    const val ID_6_DAYS_DELIVERY_HOME_AND_DECOR = "1330"
    const val ID_6_DAYS_DELIVERY = "1600"
    const val ID_WOMEN = "10"
    const val ID_MEN = "600"
    const val ID_KIDS = "1170"

    const val ID_GDPR_ON_1 = "gdprOn1"
    const val ID_GDPR_ON_1_TABLET = "gdprOn1Tablet"
    const val ID_GDPR_ON_2 = "gdprOn2"
    const val ID_GDPR_ON_2_TABLET = "gdprOn2Tablet"
    const val ID_GDPR_OFF = "gdprOff"
    const val ID_GDPR_OFF_TABLET = "gdprOffTablet"
    const val ID_MGM_CONFIRMATION = "mgmConfirmation"
    const val ID_MGM_CONFIRMATION_TABLET = "mgmConfirmationTablet"
    const val ID_MGM_BACKGROUND = "mgmBackground"
    const val ID_MGM_BACKGROUND_TABLET = "mgmBackgroundTablet"
    const val ID_MGM_CONGRATS_ICON = "mgmCongratsIcon"

    /**
     * Each map is keyed by Country, so a lookup depends on the country current at call time, not
     * at initialization.
     */
    private val idMyAccountMgm = hashMapOf(
            BR to "10280"
    )

    private val idLoginHome = hashMapOf(
            BR to "10290"
    )

    private val idProduct = hashMapOf(
            BR to "10350"
    )

    private val idMailShare = hashMapOf(
            BR to "10360"
    )

    private val idRecommend1 = hashMapOf(
            BR to "10370"
    )

    private val idRecommend2 = hashMapOf(
            BR to "10380"
    )

    private val idRecommend3 = hashMapOf(
            BR to "10390"
    )

    private val idPremium = hashMapOf(
            BR to "37700"
    )

    private val idPremiumTablet = hashMapOf(
            BR to "37710"
    )

    private val idPremiumTabletPortrait = hashMapOf(
            BR to "37720"
    )

    private val idWomen = hashMapOf(
            BR to "10940"
    )

    private val idMen = hashMapOf(
            BR to "10930"
    )

    private val idKids = hashMapOf(
            BR to "10950"
    )

    private val idUndefined = hashMapOf(
            BR to "12070"
    )

    private val id6DaysDeliveryHomeAndDecor = hashMapOf(
            BR to "10920"
    )

    /**
     * Typed String? because the BR value is null. A lookup here returns null, the same as a
     * missing country or key.
     */
    private val id6DaysDelivery = hashMapOf<Country, String?>(
            BR to null
    )

    private val idGdprOn1 = hashMapOf<Country, String?>(
            BR to null
    )

    private val idGdprOn1Tablet = hashMapOf<Country, String?>(
            BR to null
    )

    private val idGdprOn2 = hashMapOf<Country, String?>(
            BR to null
    )

    private val idGdprOn2Tablet = hashMapOf<Country, String?>(
            BR to null
    )

    private val idGdprOff = hashMapOf<Country, String?>(
            BR to null
    )

    private val idGdprOffTablet = hashMapOf<Country, String?>(
            BR to null
    )

    private val idMgmConfirmation = hashMapOf(
            BR to "40470"
    )

    private val idMgmConfirmationTablet = hashMapOf(
            BR to "40510"
    )

    private val idMgmBackground = hashMapOf(
            BR to "40540"
    )

    private val idMgmBackgroundTablet = hashMapOf(
            BR to "40550"
    )

    private val idMgmCongratsIcon = hashMapOf(
            BR to "40560"
    )

    @JvmStatic
    fun getBannerId(banner: String): String? {
        // Matches on string equality with the key constants. Any other string reaches the else
        // branch and yields a null map.
        val bannerMap = when (banner) {
            ID_MY_ACCOUNT_MGM -> {
                idMyAccountMgm
            }
            ID_LOGIN_HOME -> {
                idLoginHome
            }
            ID_PRODUCT -> {
                idProduct
            }
            ID_MAIL_SHARE -> {
                idMailShare
            }
            ID_RECOMMEND_1 -> {
                idRecommend1
            }
            ID_RECOMMEND_2 -> {
                idRecommend2
            }
            ID_RECOMMEND_3 -> {
                idRecommend3
            }
            ID_PREMIUM -> {
                idPremium
            }
            ID_PREMIUM_TABLET -> {
                idPremiumTablet
            }
            ID_PREMIUM_TABLET_PORTRAIT -> {
                idPremiumTabletPortrait
            }
            ID_WOMEN -> {
                idWomen
            }
            ID_MEN -> {
                idMen
            }
            ID_KIDS -> {
                idKids
            }
            ID_UNDEFINED -> {
                idUndefined
            }
            ID_6_DAYS_DELIVERY_HOME_AND_DECOR -> {
                id6DaysDeliveryHomeAndDecor
            }
            ID_6_DAYS_DELIVERY -> {
                id6DaysDelivery
            }
            ID_GDPR_OFF -> {
                idGdprOff
            }
            ID_GDPR_OFF_TABLET -> {
                idGdprOffTablet
            }
            ID_GDPR_ON_1 -> {
                idGdprOn1
            }
            ID_GDPR_ON_1_TABLET -> {
                idGdprOn1Tablet
            }
            ID_GDPR_ON_2 -> {
                idGdprOn2
            }
            ID_GDPR_ON_2_TABLET -> {
                idGdprOn2Tablet
            }
            ID_MGM_CONFIRMATION -> {
                idMgmConfirmation
            }
            ID_MGM_CONFIRMATION_TABLET -> {
                idMgmConfirmationTablet
            }
            ID_MGM_BACKGROUND -> {
                idMgmBackground
            }
            ID_MGM_BACKGROUND_TABLET -> {
                idMgmBackgroundTablet
            }
            ID_MGM_CONGRATS_ICON -> {
                idMgmCongratsIcon
            }
            else -> {
                null
            }
        }

        // With a null bannerMap the safe call returns null; otherwise get returns null when the
        // country has no entry. Example: ID_MEN with country BR gives "10930".
        return bannerMap?.get(DomainData.Instance.country)
    }

    @JvmStatic
    fun getBannerId(banner: Int): String? {
        // Converts the number to its decimal string and reuses the String lookup. For example,
        // 1170 becomes "1170", which selects idKids and gives "10950" for BR. Non-numeric keys can
        // never be reached this way.
        return getBannerId(banner.toString())
    }

}
