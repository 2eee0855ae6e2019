/*
 * Returns the Analytics instance from TrackingModule.provideDefaultTracker, throwing a
 * NullPointerException if the module yields null.
 */
package app.di2;

import analytics.tracking.Analytics;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideAnalyticsEventBus implements Factory {

    public static final Analytics provide(TrackingModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDefaultTracker());
    }
}
