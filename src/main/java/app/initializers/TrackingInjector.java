/*
 * Six static setters, each writing one tracker object into a field of the same initializer
 * instance. Each setter assigns directly, so calling it again overwrites the previous reference.
 * None of them reads or checks the others, so they can run in any order.
 */
package app.initializers;

import com.norsania.norsania.initializers.TrackingInitializer;

import analytics.adjust.AdjustTracker;

import app.adobe.target.AdobeTargetTracker;

import analytics3.AnalyticsTracker;

import analytics2.FacebookAnalyticsLogger;

import app.solbelix.SalesforceIdentitySync;

import analytics.tracking.Analytics;

public abstract class TrackingInjector {
    public static void injectAnalytics(
            TrackingInitializer trackingInitializer,
            AdjustTracker adjustTracker) {
        trackingInitializer.adjustTracker = adjustTracker;
    }

    /**
     * The method names do not match the fields they fill: this one stores an Analytics value in
     * the tracking field.
     */
    public static void injectMetrics(
            TrackingInitializer trackingInitializer,
            Analytics tracking) {
        trackingInitializer.tracking = tracking;
    }

    public static void injectTagging(
            TrackingInitializer trackingInitializer,
            AdobeTargetTracker adobeTargetTracker) {
        trackingInitializer.adobeTargetTracker = adobeTargetTracker;
    }

    /**
     * Stores an AnalyticsTracker in analyticsTracker, despite the attribution name.
     */
    public static void injectAttribution(
            TrackingInitializer trackingInitializer,
            AnalyticsTracker analyticsTracker) {
        trackingInitializer.analyticsTracker = analyticsTracker;
    }

    /**
     * Stores the identity-sync object in the engagement tracker field, despite the session name.
     */
    public static void injectSession(
            TrackingInitializer trackingInitializer,
            SalesforceIdentitySync salesforceMarketingEngagementTracker) {
        trackingInitializer.salesforceMarketingEngagementTracker = salesforceMarketingEngagementTracker;
    }

    public static void injectReferrer(
            TrackingInitializer trackingInitializer,
            FacebookAnalyticsLogger facebookTracker) {
        trackingInitializer.facebookTracker = facebookTracker;
    }
}
