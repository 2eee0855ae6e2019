/*
 * Sets up the process when it starts and serves process-wide accessors to older code. onCreate
 * stores the instance for the companion accessors. It then watches the process lifecycle so the
 * session's enabled flag is cleared on every stop, fetches the Firebase push token into the
 * session label, and matches push to the system notification setting. It also installs a global
 * RxJava error handler and adds the visibility observer behind isInBackground. appSession and
 * backgroundChecker are read straight after super.onCreate(), so they must be assigned by then or
 * an UninitializedPropertyAccessException is thrown.
 */
package com.norsania.norsania.app

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.webkit.CookieSyncManager
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.callbacks.FormAddressState
import app.cardform.FieldState
import app.di.BaseApplication
import app.engagement.AppVisibilityObserver
import logging.Logger
import app.ui3.LocaleHelper
import com.norsania.norsania.di.component.AppComponent
import com.norsania.norsania.di.component.DaggerAppComponent
import com.norsania.norsania.di.module.AppModule
import com.norsania.norsania.extensions.isTablet
import com.norsania.norsania.model.EscaparateData
import com.norsania.norsania.model.basket.BasketData
import com.norsania.norsania.model.login.LoginData
import com.norsania.norsania.model.myaccount.MyaccountData
import com.norsania.norsania.model.myaccount.help.HelpData
import com.norsania.norsania.model.myaccount.orders.OrdersData
import com.norsania.norsania.model.products.ProductsDataLegacy
import com.norsania.norsania.model.v2.ProductsData
import com.norsania.norsania.model.v2.ServicesData
import com.norsania.norsania.track.adjust.AdjustConfiguration
import com.norsania.norsania.tracking.Watson
import com.google.firebase.messaging.FirebaseMessaging
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Serves as its own process lifecycle observer and as the factory Coil uses for its singleton
 * image loader.
 */
class NorsaniaApplication : BaseApplication(), LifecycleEventObserver, SingletonImageLoader.Factory {
    /**
     * isEnabled is cleared at startup and on every process stop; label holds the latest push
     * token, which NorsaniaFCMHandler also writes.
     */
    lateinit var appSession: FieldState

    lateinit var coilImageLoader: ImageLoader

    /**
     * Coil calls this on first use of its singleton loader, so coilImageLoader must be assigned
     * before any image loads.
     */
    override fun newImageLoader(context: PlatformContext) = coilImageLoader

    lateinit var backgroundChecker: AppVisibilityObserver
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_STOP matters here; every other event leaves the flag alone.
        if (event == Lifecycle.Event.ON_STOP) appSession.isEnabled = false
    }

    /**
     * Delegates to the observer that observeProcessLifecycle registers at the end of onCreate.
     */
    val isInBackground: Boolean get() = backgroundChecker.isStopped

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the Portuguese locale again after every configuration change.
        LocaleHelper.applyPortugueseLocale(this)
    }

    override fun onCreate() {
        // Assigned before super.onCreate() so the companion accessors already work while the base
        // class initialises.
        instance = this
        super.onCreate()
        // ON_STOP arrives when the app's last activity stops, after a short delay, not when a
        // single screen closes.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Each process starts with the session flag off.
        appSession.isEnabled = false
        fetchPushToken()
        initSolbeLix()
        registerActivityLifecycleCallbacks(FormAddressState)
        setupErrorHandler()
        CookieSyncManager.createInstance(this)
        observeProcessLifecycle()
    }

    /** The older Dagger graph (its MVP/ButterKnife screens and managers), built on first use. */
    val appComponent: AppComponent by lazy { DaggerAppComponent.builder().appModule(AppModule(this)).build() }

    /** The Adjust app token and secret (the older OneTrustSDKManager enables Adjust with them). */
    val adjustConfiguration = AdjustConfiguration()

    /**
     * Drops the member's and the session's data held by the older layer's data singletons (on
     * logout, SessionManager; on a change of country, LoginActivity), so the next screens load
     * them again.
     */
    fun resetData() {
        EscaparateData.Instance.resetManager()
        ProductsData.Instance.resetManager()
        ProductsDataLegacy.sharedInstance().resetManager()
        BasketData.sharedInstance().resetManager()
        LoginData.Instance.resetManager()
        MyaccountData.sharedInstance().resetManager()
        OrdersData.Instance.resetManager()
        HelpData.sharedInstance().resetManager()
        ServicesData.sharedInstance().resetManager()
    }

    /**
     * The older trackers' creation call (Watson.setIsEnabledTrackers asks for it when tracking is
     * enabled after a start with tracking off).
     */
    fun restartWatson() {
        Watson.onApplicationCreate(this, NorsaniaPreferences.getEnvironment(this).name, resources.isTablet())
    }

    /**
     * Reads the notification permission only when called, which onCreate does once per process,
     * and hands it to a PushEnabler.
     */
    private fun initSolbeLix() {
        val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        SFMCSdk.requestSdk { sdk ->
            sdk.mp(PushEnabler(notificationsEnabled))
        }
    }

    private fun observeProcessLifecycle() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(backgroundChecker)
    }

    /**
     * When the push module is ready, enables push if enabled was true at construction and disables
     * it otherwise.
     */
    private class PushEnabler(private val enabled: Boolean) : PushModuleReadyListener {
        override fun ready(pushModule: PushModuleInterface) {
            if (enabled) {
                pushModule.pushMessageManager.enablePush()
            } else {
                pushModule.pushMessageManager.disablePush()
            }
        }
    }

    private fun fetchPushToken() {
        // Runs in the process-wide lifecycle scope rather than a screen's; any failure, the await
        // included, is logged and leaves label as it was.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            runCatching {
                Logger.info("Fetching Firebase push token")
                val token = FirebaseMessaging.getInstance().token.await()
                Logger.info("Firebase push token fetched")
                appSession.label = token
            }.onFailure { Logger.error(it, "Error fetching Firebase Push token.") }
        }
    }

    private fun setupErrorHandler() {
        val errorHandler: (Throwable) -> Unit = { error ->
            // Unwrap the original error from the undeliverable wrapper
            val cause = if (error is UndeliverableException) error.cause!! else error
            Logger.exception(cause)
        }
        // Without a handler, RxJava passes errors that no subscriber can receive to the thread's
        // uncaught-exception handler, which crashes the app.
        RxJavaPlugins.setErrorHandler(errorHandler::invoke)
    }

    /** The process-wide accessors the older layer reads (tracking data, web-service headers). */
    companion object {
        /**
         * Assigned in onCreate; calling any accessor earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: NorsaniaApplication

        @JvmStatic
        fun getContext(): Context = instance.applicationContext

        @JvmStatic
        fun getOSVersion(): String = Build.VERSION.RELEASE

        @JvmStatic
        fun getApplicationVersion(): String =
            instance.packageManager.getPackageInfo(instance.packageName, 0).versionName.orEmpty()

        @JvmStatic
        fun getDeviceType(): String = if (instance.resources.isTablet()) "tablet" else "smartphone"
    }
}
