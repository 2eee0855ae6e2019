/*
 * Builds the AppTrackingConfig from the Android Context through
 * TrackingModule.provideFacebookConfig; Preconditions throws a NullPointerException when the
 * module returns null.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.analytics2.AppTrackingConfig;

public abstract class ProvideCrashReporter implements Factory {

    public static final AppTrackingConfig provide(TrackingModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideFacebookConfig(context));
    }
}
