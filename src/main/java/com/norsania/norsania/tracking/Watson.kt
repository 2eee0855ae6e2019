/*
 * Sends app-wide tracking calls to every registered tracker that implements the interface each
 * call needs. initTrackers fills the master list and then rebuilds the per-interface lists. Each
 * track method walks one of those lists and forwards its arguments, but only while isEnabled is
 * true. The order matters: register trackers with initTrackers before onApplicationCreate, because
 * onApplicationCreate only reaches the trackers present at that moment and then marks the object
 * as initialised.
 */
package com.norsania.norsania.tracking

import android.app.Activity
import android.content.Context
import com.norsania.norsania.app.NorsaniaApplication
import com.norsania.norsania.extensions.app
import com.norsania.norsania.tracking.interfaces.ApplicationTrackable
import com.norsania.norsania.tracking.interfaces.BannerHomeTrackable
import com.norsania.norsania.tracking.interfaces.BannerMKTTrackable
import com.norsania.norsania.tracking.interfaces.CustomTrackable
import com.norsania.norsania.tracking.interfaces.EcommerceTrackable
import com.norsania.norsania.tracking.interfaces.ErrorTrackable
import com.norsania.norsania.tracking.interfaces.LoginTrackable
import com.norsania.norsania.tracking.interfaces.ScreenTrackable
import com.norsania.norsania.tracking.interfaces.TapTrackable
import com.norsania.norsania.tracking.model.CartData
import com.norsania.norsania.tracking.model.CheckoutData
import com.norsania.norsania.tracking.model.LoginData
import com.norsania.norsania.tracking.model.PaymentData
import com.norsania.norsania.tracking.model.ScreenData
import kotlin.jvm.JvmStatic

object Watson {

    /**
     * The master list of trackers. initTrackers replaces its whole contents, and setEnvironment,
     * setBusinessUnit and onApplicationCreate iterate it directly.
     */
    private val trackers = mutableListOf<ApplicationTrackable>()
    /**
     * filterIsInstance builds a new list, not a live view. At object creation these are filtered
     * from the still-empty master list, so they stay empty until filterTrackers runs.
     */
    private var screenTrackers = trackers.filterIsInstance<ScreenTrackable>()
    private var loginTrackers = trackers.filterIsInstance<LoginTrackable>()
    private var ecommerceTrackers = trackers.filterIsInstance<EcommerceTrackable>()
    private var customTrackers = trackers.filterIsInstance<CustomTrackable>()
    private var errorTrackable = trackers.filterIsInstance<ErrorTrackable>()
    private var bannerHomeTrackable = trackers.filterIsInstance<BannerHomeTrackable>()
    private var bannerMKTTrackable = trackers.filterIsInstance<BannerMKTTrackable>()
    private var tapTrackable = trackers.filterIsInstance<TapTrackable>()

    /**
     * isEnabled gates every dispatch. isInited records that onApplicationCreate ran while tracking
     * was enabled.
     */
    private var isEnabled = true
    private var isInited = false


    @JvmStatic
    fun onApplicationCreate(context: Context, environment: String, isTablet: Boolean) {
        // When tracking is disabled, this skips the trackers and leaves isInited false, which lets
        // setIsEnabledTrackers react to a later enable.
        if (isEnabled) {
            trackers.forEach {
                it.onApplicationCreate(context, environment, isTablet)
            }
            // This is set even if the master list was empty, so trackers registered afterwards
            // never receive onApplicationCreate.
            isInited = true
        }
    }

    /**
     * Registration is not gated by isEnabled. Duplicates are kept, so a tracker passed twice gets
     * every call twice, and calling with no arguments empties every list.
     */
    @JvmStatic
    fun initTrackers(vararg tracker: ApplicationTrackable) {
        trackers.clear()
        tracker.forEach {
            trackers.add(it)
        }
        // This step is needed because the per-interface lists are snapshots. Without it, the new
        // trackers would never receive the typed calls.
        filterTrackers()
    }

    /**
     * A tracker implementing several interfaces lands in each matching list. For example, one that
     * is both ScreenTrackable and LoginTrackable receives both track and trackLogin.
     */
    private fun filterTrackers() {
        screenTrackers = trackers.filterIsInstance<ScreenTrackable>()
        loginTrackers = trackers.filterIsInstance<LoginTrackable>()
        ecommerceTrackers = trackers.filterIsInstance<EcommerceTrackable>()
        customTrackers = trackers.filterIsInstance<CustomTrackable>()
        errorTrackable = trackers.filterIsInstance<ErrorTrackable>()
        bannerHomeTrackable = trackers.filterIsInstance<BannerHomeTrackable>()
        bannerMKTTrackable = trackers.filterIsInstance<BannerMKTTrackable>()
        tapTrackable = trackers.filterIsInstance<TapTrackable>()
    }

    @JvmStatic
    fun track(activity: Activity, screen: String) {
        if (isEnabled) {
            screenTrackers.forEach {
                it.track(activity, screen)
            }
        }
    }

    /**
     * Uses the same screen list as track but forwards a ScreenData through trackScreenPath.
     */
    @JvmStatic
    fun trackScreenData(screen: ScreenData) {
        if (isEnabled) {
            screenTrackers.forEach {
                it.trackScreenPath(screen)
            }
        }
    }

    @JvmStatic
    fun trackLogin(data: LoginData) {
        if (isEnabled) {
            loginTrackers.forEach {
                it.trackLogin(data)
            }
        }
    }

    @JvmStatic
    fun trackLogedIn() {
        if (isEnabled) {
            loginTrackers.forEach {
                it.trackLogedIn()
            }
        }
    }

    @JvmStatic
    fun trackRegister(data: LoginData) {
        if (isEnabled) {
            loginTrackers.forEach {
                it.trackRegister(data)
            }
        }
    }

    @JvmStatic
    fun trackFacebookAuth(data: LoginData) {
        if (isEnabled) {
            loginTrackers.forEach {
                it.trackFacebookAuth(data)
            }
        }
    }

    /**
     * Only trackers implementing LoginTrackable receive the member key and channels.
     */
    @JvmStatic
    fun setMemberPkAndUserChannels(memberPk: String, userChannels: String) {
        if (isEnabled) {
            loginTrackers.forEach {
                it.setMemberPkAndUserChannels(memberPk, userChannels)
            }
        }
    }

    @JvmStatic
    fun trackPaymentConfirmation(paymentData: PaymentData) {
        if (isEnabled) {
            ecommerceTrackers.forEach {
                it.trackPaymentConfirmation(paymentData)
            }
        }
    }

    @JvmStatic
    fun trackAddToCart(data: CartData, isBriteRia: Boolean) {
        if (isEnabled) {
            ecommerceTrackers.forEach {
                it.trackAddToCart(data, isBriteRia)
            }
        }
    }

    @JvmStatic
    fun trackRemoveFromCart(data: CartData) {
        if (isEnabled) {
            ecommerceTrackers.forEach {
                it.trackRemoveFromCart(data)
            }
        }
    }

    @JvmStatic
    fun trackCheckoutProgress(checkoutData: CheckoutData) {
        if (isEnabled) {
            ecommerceTrackers.forEach {
                it.trackCheckoutProgress(checkoutData)
            }
        }
    }

    /**
     * Payment errors go to the ErrorTrackable list, not to the ecommerce trackers that handle the
     * other checkout calls.
     */
    @JvmStatic
    fun trackPaymentError(data: CheckoutData) {
        if (isEnabled) {
            errorTrackable.forEach {
                it.trackPaymentError(data)
            }
        }
    }

    @JvmStatic
    fun trackCustomEvent(customData: HashMap<String, Any>) {
        if (isEnabled) {
            customTrackers.forEach {
                it.sendCustomEvent(customData)
            }
        }
    }

    /**
     * The two lists take the arguments in different orders. BannerHomeTrackable gets (bannerId,
     * bannerPosition) and BannerMKTTrackable gets (bannerPosition, bannerId). A tracker
     * implementing both interfaces is called twice per click.
     */
    @JvmStatic
    fun trackBannerClickEvent(bannerPosition: String, bannerId: String) {
        if (isEnabled) {
            bannerHomeTrackable.forEach {
                it.trackBannerClick(bannerId, bannerPosition)
            }
            bannerMKTTrackable.forEach {
                it.trackBannerMKTClick(bannerPosition, bannerId)
            }
        }
    }

    /**
     * The slot and thumbnail calls both use the TapTrackable list.
     */
    @JvmStatic
    fun trackTapOnSlotEvent(isHomePage: Boolean, isMarketplace: Boolean) {
        if (isEnabled) {
            tapTrackable.forEach {
                it.tapOnSlot(isHomePage, isMarketplace)
            }
        }
    }

    @JvmStatic
    fun trackTapOnThumbnailEvent(isMarketplace: Boolean) {
        if (isEnabled) {
            tapTrackable.forEach {
                it.tapOnThumbnail(isMarketplace)
            }
        }
    }

    /**
     * This goes to the whole master list, not a filtered one, so every ApplicationTrackable
     * receives it.
     */
    @JvmStatic
    fun setEnvironment(environment: String) {
        if (isEnabled) {
            trackers.forEach {
                it.setEnvironment(environment)
            }
        }
    }

    @JvmStatic
    fun setBusinessUnit(unit: String) {
        if (isEnabled) {
            trackers.forEach {
                it.setBusinessUnit(unit)
            }
        }
    }

    @JvmStatic
    fun trackLogout() {
        if (isEnabled) {
            loginTrackers.forEach {
                it.trackLogOut()
            }
        }
    }

    /**
     * The flag is stored before the check, so later calls see the new value. Disabling never
     * resets isInited. Example: start disabled, so onApplicationCreate is skipped and isInited
     * stays false; a later setIsEnabledTrackers(true) then calls restartWatson. Once isInited is
     * true, enabling again does nothing beyond setting the flag.
     */
    @JvmStatic
    fun setIsEnabledTrackers(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        if (isEnabled && !isInited) {
            NorsaniaApplication.getContext().app.restartWatson()
        }
    }
}
