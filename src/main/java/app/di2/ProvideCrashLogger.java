package app.di2;

import appevents.EventsLogger;
import inject.NullChecks;
import inject.ProvisionFactory;
import analytics2.FacebookAnalyticsLogger;

public abstract class ProvideCrashLogger implements ProvisionFactory {

    /**
     * Wraps the events logger in a FacebookAnalyticsLogger, which must not be null.
     */
    public static final FacebookAnalyticsLogger provide(TrackingModule module, EventsLogger appEventsLogger) {
        FacebookAnalyticsLogger provideFacebookTracker = module.provideFacebookTracker(appEventsLogger);
        return (FacebookAnalyticsLogger) NullChecks.checkNotNull(provideFacebookTracker);
    }
}
