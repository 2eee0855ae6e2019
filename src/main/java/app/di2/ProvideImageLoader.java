package app.di2;

import android.content.Context;

import appevents.EventsLogger;
import inject.NullChecks;
import inject.ProvisionFactory;
import app.analytics2.AppTrackingConfig;

public abstract class ProvideImageLoader implements ProvisionFactory {

    /**
     * Builds the EventsLogger from the context and tracking config, and fails if the module
     * returns null.
     */
    public static final EventsLogger provide(TrackingModule module, Context context, AppTrackingConfig config) {
        EventsLogger provideAppEventsLogger = module.provideAppEventsLogger(context, config);
        return (EventsLogger) NullChecks.checkNotNull(provideAppEventsLogger);
    }
}
