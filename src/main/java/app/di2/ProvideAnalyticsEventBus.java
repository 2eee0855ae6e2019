package app.di2;

import analytics.tracking.Analytics;
import inject.NullChecks;
import inject.ProvisionFactory;

public abstract class ProvideAnalyticsEventBus implements ProvisionFactory {

    /**
     * Returns the module's default Analytics tracker, which must not be null.
     */
    public static final Analytics provide(TrackingModule module) {
        Analytics provideDefaultTracker = module.provideDefaultTracker();
        return (Analytics) NullChecks.checkNotNull(provideDefaultTracker);
    }
}
