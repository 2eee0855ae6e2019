/*
 * Forwards the app's tracking calls to Firebase Analytics. Each event method builds a Bundle with
 * FirebaseEventCreator and sends it through track(eventName, parameters), and several methods send
 * two events per call. onApplicationCreate has to run first, because it is the only place that
 * sets the lateinit analytics instance, and any earlier call throws
 * UninitializedPropertyAccessException. The checkout methods share state: step 1 stores the
 * products and basket id, later steps and the screen and payment-error events read them back, and
 * step 4 clears them.
 */
package com.norsania.norsania.tracking.trackers.firebase

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.norsania.norsania.tracking.interfaces.ApplicationTrackable
import com.norsania.norsania.tracking.interfaces.BannerHomeTrackable
import com.norsania.norsania.tracking.interfaces.BannerMKTTrackable
import com.norsania.norsania.tracking.interfaces.EcommerceTrackable
import com.norsania.norsania.tracking.interfaces.ErrorTrackable
import com.norsania.norsania.tracking.interfaces.LoginTrackable
import com.norsania.norsania.tracking.interfaces.ScreenTrackable
import com.norsania.norsania.tracking.model.BaseData
import com.norsania.norsania.tracking.model.CartData
import com.norsania.norsania.tracking.model.CheckoutData
import com.norsania.norsania.tracking.model.LoginData
import com.norsania.norsania.tracking.model.PaymentData
import com.norsania.norsania.tracking.model.ScreenData

import java.util.ArrayList

/**
 * The class and track(eventName, parameters) are open, and every event method sends through that
 * track, so a subclass can override it to catch all outgoing events.
 */
open class FirebaseTracker() :
    ApplicationTrackable, ScreenTrackable,
    LoginTrackable, EcommerceTrackable,
    ErrorTrackable, BannerHomeTrackable, BannerMKTTrackable{

    companion object {
        @JvmStatic val TAG = FirebaseTracker::class.java.name
    }

    /**
     * This is set only in onApplicationCreate.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * These are the checkout products stored at step 1 and copied into each later step by
     * saveCheckoutData.
     */
    private var mCheckoutProducts: ArrayList<BaseData.Product> = ArrayList()

    /**
     * This basket id is set at step 1 and cleared at step 4. It is null outside a checkout
     * sequence, and that null is passed on to screen and payment-error events.
     */
    private var mBasketId: String? = null

    /**
     * This is the single path for named events. The parameters go to printParameters first and are
     * then logged under eventName.
     */
    open fun track(eventName: String, parameters: Bundle) {
        printParameters(parameters)
        mFirebaseAnalytics.logEvent(eventName, parameters)
    }

    override fun trackScreenPath(screen: ScreenData) {
        // The stored checkout basket id is attached before the event Bundle is built, so screens
        // shown during checkout carry it.
        screen.basketId(mBasketId)
        track("screenNameForGTM",
                FirebaseEventCreator.createScreenEventForGTM(screen))
    }

    override fun onApplicationCreate(context: Context, environment: String, isTablet: Boolean) {
        // getInstance needs a Context, which is why initialization happens here and not in the
        // constructor.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseAnalytics.setUserProperty("wa_channel", "Android")
        mFirebaseAnalytics.setUserProperty("wa_releaseVersion", "4.35.0")
    }

    override fun setEnvironment(environment: String) {
        mFirebaseAnalytics.setUserProperty("wa_environment", environment)
    }

    override fun setBusinessUnit(unit: String) {
        mFirebaseAnalytics.setUserProperty("wa_businessUnit", unit)
    }

    override fun trackLogedIn() {

    }

    override fun trackLogOut() {
    }

    /**
     * This overload does not log a named event. It sets the current screen and uses the activity's
     * simple class name as the screen class.
     */
    override fun track(activity: Activity, screen: String) {
        mFirebaseAnalytics.setCurrentScreen(activity, screen, activity.javaClass.simpleName)
    }

    override fun trackLogin(data: LoginData) {
        track("interaction",
                FirebaseEventCreator.createLoginEvent(data))
    }

    override fun trackRegister(data: LoginData) {
        track("interaction",
                FirebaseEventCreator.createRegisterEvent(data))
    }

    override fun trackFacebookAuth(data: LoginData) {
        track("interaction",
                FirebaseEventCreator.createFacebookAuthEvent(data))
    }

    override fun setMemberPkAndUserChannels(memberPk: String, userChannels: String) {
        mFirebaseAnalytics.setUserProperty("wa_memberPk", memberPk)
        mFirebaseAnalytics.setUserProperty("wa_userChannels", userChannels)
    }

    /**
     * One confirmation produces two events: an ecommerce purchase and a generic interaction.
     */
    override fun trackPaymentConfirmation(data: PaymentData) {
        track("ecommerce_purchase",
                FirebaseEventCreator.createPaymentConfirmEvent(data))
        track("interaction",
                FirebaseEventCreator.createInteractionPaymentEvent(data))
    }

    /**
     * isBriteRia does not change which events are sent.
     */
    override fun trackAddToCart(data: CartData, isBriteRia:Boolean) {
        // Add and remove build the same cart Bundle; only the event name differs.
        track("add_to_cart",
                FirebaseEventCreator.createCartEvent(data))
        track("interaction",
                FirebaseEventCreator.createInteractionCartEvent(data))
    }

    override fun trackRemoveFromCart(data: CartData) {
        track("remove_from_cart",
                FirebaseEventCreator.createCartEvent(data))
        track("interaction",
                FirebaseEventCreator.createInteractionCartEvent(data))
    }

    /**
     * The order matters. Saving or patching comes first, so a step 2 or later builds both events
     * with the products stored at step 1. The reset comes last, so step 4 still sends them before
     * they are cleared.
     */
    override fun trackCheckoutProgress(data: CheckoutData) {
        saveCheckoutData(data)
        track(formEcommerceCheckoutEventName(data),
                FirebaseEventCreator.createEcommerceCheckoutEvent(data))
        track("wa_checkout",
                FirebaseEventCreator.createCheckoutEvent(data))
        resetCheckoutData(data)
    }

    override fun trackPaymentError(data: CheckoutData) {
        // This reuses the basket id stored at checkout step 1, so it is null if no step 1 was
        // tracked.
        data.basketId = mBasketId
        track("interaction",
                FirebaseEventCreator.createPaymentErrorEvent(data))
    }

    /**
     * Step 1 stores the products and basket id; every later step gets both overwritten from what
     * step 1 stored, so a step 2 or later without a prior step 1 gets an empty product list and a
     * null basket id.
     */
    private fun saveCheckoutData(data: CheckoutData) {
        if (data.step == 1L) { // save data
            mCheckoutProducts = data.products
            mBasketId = data.basketId
        } else {               // patch up data
            data.products = mCheckoutProducts
            data.basketId = mBasketId
        }
    }

    private fun resetCheckoutData(data: CheckoutData) {
        // Step 4 ends the sequence; steps other than 4 leave the stored state in place.
        if (data.step == 4L) {
            mCheckoutProducts.clear()
            mBasketId = null
        }
    }

    override fun trackBannerClick(bannerId: String, name: String) {
        // Only ids listed in BannerHomeEventIds are sent; other home banner clicks are dropped.
        if (Utils.isShouldTrackBannerHome(bannerId)) {
            track("interaction",
                    FirebaseEventCreator.createBannerClickEvent(bannerId, name))
        }
    }

    override fun trackBannerMKTClick(bannerPosition: String, bannerId: String) {
        // Ids absent from both BannerMKTEventIds lists are not tracked.
        if (Utils.isShouldTrackBannerMKT(bannerId)) {
            track("interaction",
                    FirebaseEventCreator.createBannerMKTClickEvent(bannerPosition,
                            bannerId))
        }
    }

    private fun formEcommerceCheckoutEventName(data: CheckoutData): String {
        // For example, step 1 gives "begin_checkout", while steps 2, 3 and 4 give
        // "checkout_progress".
        return if (data.step == 1L) "begin_checkout"
               else "checkout_progress"
    }

    private fun printParameters(parameters: Bundle) {
    }
}
