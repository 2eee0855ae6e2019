/*
 * Builds the FacebookAnalyticsLogger from the AppEventsLogger via
 * TrackingModule.provideFacebookTracker, throwing a NullPointerException if the module returns
 * null.
 */
package app.di2;

import com.facebook.appevents.AppEventsLogger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import analytics2.FacebookAnalyticsLogger;

public abstract class ProvideCrashLogger implements Factory {

    public static final FacebookAnalyticsLogger provide(TrackingModule module, AppEventsLogger appEventsLogger) {
        return Preconditions.checkNotNullFromProvides(module.provideFacebookTracker(appEventsLogger));
    }
}
