package app.di2;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.analytics2.AppTrackingConfig;

public abstract class ProvideImageLoader implements Factory {

    /**
     * Builds the AppEventsLogger from the context and tracking config, and fails if the module
     * returns null.
     */
    public static final AppEventsLogger provide(TrackingModule module, Context context, AppTrackingConfig config) {
        return Preconditions.checkNotNullFromProvides(module.provideAppEventsLogger(context, config));
    }
}
