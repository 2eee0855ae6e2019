/*
 * During app startup it fills its six injected fields from InitializerInjector and gives five of
 * them to the Analytics dispatcher as its trackers. The dispatcher itself is the sixth field and
 * is not among them. Nothing is returned, so other initializers cannot depend on a value from it.
 */
package com.norsania.norsania.initializers

import analytics.adjust.AdjustTracker
import analytics.tracking.Analytics
import analytics2.FacebookAnalyticsLogger
import analytics3.AnalyticsTracker
import android.content.Context
import androidx.startup.Initializer
import app.adobe.target.AdobeTargetTracker
import app.di2.InitializerInjector
import app.solbelix.SalesforceIdentitySync
import javax.inject.Inject

/**
 * Registers the app's trackers with the analytics dispatcher, so every event a screen reports
 * reaches Adjust, Firebase, Facebook, Adobe and Marketing Cloud.
 */
class TrackingInitializer : Initializer<Unit> {

    @Inject
    lateinit var adjustTracker: AdjustTracker

    @Inject
    lateinit var tracking: Analytics

    @Inject
    lateinit var adobeTargetTracker: AdobeTargetTracker

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var salesforceMarketingEngagementTracker: SalesforceIdentitySync

    @Inject
    lateinit var facebookTracker: FacebookAnalyticsLogger

    override fun create(context: Context) {
        // Must run before setTrackers: every lateinit field read below is unset until injection,
        // and reading one earlier throws.
        InitializerInjector.from(context).injectTracking(this)
        // Only trackers passed here reach the dispatcher; a tracker injected above but left out of
        // this call would receive no events.
        tracking.setTrackers(
            adjustTracker,
            analyticsTracker,
            facebookTracker,
            adobeTargetTracker,
            salesforceMarketingEngagementTracker
        )
    }

    /**
     * An empty list gives androidx.startup no ordering against the other initializers, including
     * the Marketing Cloud setup these trackers may call into.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
