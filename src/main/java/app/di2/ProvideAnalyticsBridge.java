/*
 * Supplies the AnalyticsTracker by passing the tracking bundle builder and FirebaseAnalytics to
 * TrackingModule.provideFirebaseTracker; Preconditions throws if the module returns null.
 */
package app.di2;

import com.google.firebase.analytics.FirebaseAnalytics;
import analytics3.AnalyticsTracker;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.tracking4.TrackingBundleBuilder;

public abstract class ProvideAnalyticsBridge implements Factory {

    public static final AnalyticsTracker provide(TrackingModule module, TrackingBundleBuilder eventBuilder, FirebaseAnalytics firebaseAnalytics) {
        return Preconditions.checkNotNullFromProvides(module.provideFirebaseTracker(eventBuilder, firebaseAnalytics));
    }
}
