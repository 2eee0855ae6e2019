package app.di2

import analytics.adjust.AdjustTracker
import analytics.tracking.Analytics
import analytics.tracking.AnalyticsDispatcher
import analytics2.FacebookAnalyticsLogger
import analytics3.AnalyticsTracker
import android.content.Context
import android.content.pm.PackageManager
import api.VersionApi
import app.adobe.EnvVarFetcherJ
import app.adobe.target.AdobeTargetTracker
import app.analytics2.AppTrackingConfig
import app.auth.DeviceInfoProvider
import app.cardform.FieldState
import app.criteo.LoadOrdersUseCase
import app.member.MemberCounter
import app.solbelix.SalesforceIdentitySync
import app.tracking4.TrackingBundleBuilder
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustInstance
import com.adjust.sdk.AdjustThirdPartySharing
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.norsania.norsania.app.NorsaniaPreferences
import com.norsania.norsania.track.adjust.AdjustConfiguration
import com.norsania.norsania.tracking.model.firebase.FirebaseParams
import dispatch.MainDispatcher

/**
 * The component's trackingModule: the trackers the app reports to (Firebase, Facebook, Adjust,
 * Adobe Target, Marketing Cloud) and the dispatcher that hands them the events. Read through the
 * Provide*.java factories of this package.
 */
class TrackingModule {

    /** The Adjust environment, as AdjustHelper starts the SDK with. */
    fun getEnvironmentName(): String = AdjustConfig.ENVIRONMENT_PRODUCTION

    /** Starts Adjust as AdjustHelper.init does, then applies the third-party sharing choice. */
    fun createAdjustInstance(
        context: Context,
        environment: String,
        configuration: AdjustConfiguration,
        thirdPartySharing: AdjustThirdPartySharing,
    ): AdjustInstance {
        val config = AdjustConfig(context, configuration.appToken, environment)
        config.setOnDeeplinkResponseListener { true }
        val secret = configuration.secret
        if (secret.size == 5) {
            config.setAppSecret(secret[0].toLong(), secret[1].toLong(), secret[2].toLong(), secret[3].toLong(), secret[4].toLong())
        }
        val instance = AdjustInstance()
        instance.onCreate(config)
        instance.trackThirdPartySharing(thirdPartySharing)
        return instance
    }

    /**
     * The third-party sharing choice sent when Adjust starts: none is set here (isEnabled null
     * leaves sharing as the SDK holds it); the configuration carries only tokens and the secret.
     */
    @Suppress("UNUSED_PARAMETER")
    fun provideThirdPartySharing(configuration: AdjustConfiguration): AdjustThirdPartySharing =
        AdjustThirdPartySharing(null)

    fun provideAdjustTracker(
        instance: AdjustInstance,
        memberCounter: MemberCounter,
        ordersUseCase: LoadOrdersUseCase,
    ): AdjustTracker = AdjustTracker(instance, memberCounter, ordersUseCase)

    /** The process-wide dispatcher that the trackers are registered with. */
    fun provideDefaultTracker(): Analytics = AnalyticsDispatcher

    /**
     * The Facebook app id of the manifest (the key the Facebook SDK reads), the Adjust environment
     * and the business unit of the chosen country ("PRV-" + country, as DomainData names it).
     */
    fun provideFacebookConfig(context: Context): AppTrackingConfig {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        return AppTrackingConfig(
            facebookId = metaData?.getString("com.facebook.sdk.ApplicationId").orEmpty(),
            environment = getEnvironmentName(),
            businessUnit = "PRV-" + NorsaniaPreferences.getCountry(context),
        )
    }

    fun provideFirebaseAnalytics(context: Context, config: AppTrackingConfig): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context).also {
            it.setUserProperty(FirebaseParams.Keys.BUSINESS_UNIT, config.businessUnit)
        }

    fun provideAppEventsLogger(context: Context, config: AppTrackingConfig): AppEventsLogger =
        AppEventsLogger.newLogger(context, config.facebookId.ifEmpty { null })

    fun provideFacebookTracker(appEventsLogger: AppEventsLogger): FacebookAnalyticsLogger =
        FacebookAnalyticsLogger(appEventsLogger)

    fun provideTrackingEventComposer(
        deviceInfoProvider: DeviceInfoProvider,
        memberCounter: MemberCounter,
    ): TrackingBundleBuilder = TrackingBundleBuilder(deviceInfoProvider, memberCounter)

    fun provideFirebaseTracker(
        eventBuilder: TrackingBundleBuilder,
        firebaseAnalytics: FirebaseAnalytics,
    ): AnalyticsTracker = AnalyticsTracker(eventBuilder, firebaseAnalytics)

    fun provideAdobeTargetTracker(
        memberCounter: MemberCounter,
        envVarFetcher: EnvVarFetcherJ,
        versionApi: VersionApi,
        mainDispatcher: MainDispatcher,
    ): AdobeTargetTracker = AdobeTargetTracker(memberCounter, envVarFetcher, versionApi, mainDispatcher)

    fun provideSalesforceIdentitySync(appSession: FieldState): SalesforceIdentitySync = SalesforceIdentitySync(appSession)
}
