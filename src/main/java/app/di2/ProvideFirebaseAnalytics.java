/*
 * Creates the FirebaseAnalytics instance from the Android Context and AppTrackingConfig through
 * TrackingModule.provideFirebaseAnalytics, and Preconditions throws a NullPointerException if the
 * module returns null.
 */
package app.di2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.analytics2.AppTrackingConfig;

public abstract class ProvideFirebaseAnalytics implements Factory {

    public static final FirebaseAnalytics provide(TrackingModule module, Context context, AppTrackingConfig config) {
        return Preconditions.checkNotNullFromProvides(module.provideFirebaseAnalytics(context, config));
    }
}
