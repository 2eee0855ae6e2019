package app.di2;

import android.content.Context;

import appevents.EventsLogger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.analytics2.AppTrackingConfig;

public abstract class ProvideImageLoader implements Factory {

    /**
     * Builds the EventsLogger from the context and tracking config, and fails if the module
     * returns null.
     */
    public static final EventsLogger provide(TrackingModule module, Context context, AppTrackingConfig config) {
        EventsLogger provideAppEventsLogger = module.provideAppEventsLogger(context, config);
        return (EventsLogger) Preconditions.checkNotNullFromProvides(provideAppEventsLogger);
    }
}
