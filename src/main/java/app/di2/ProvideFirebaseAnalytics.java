package app.di2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import inject.NullChecks;
import inject.ProvisionFactory;
import app.analytics2.AppTrackingConfig;

public abstract class ProvideFirebaseAnalytics implements ProvisionFactory {

    /**
     * Creates FirebaseAnalytics from the context and tracking config, and fails if the module
     * returns null.
     */
    public static final FirebaseAnalytics provide(TrackingModule module, Context context, AppTrackingConfig config) {
        FirebaseAnalytics provideFirebaseAnalytics = module.provideFirebaseAnalytics(context, config);
        return (FirebaseAnalytics) NullChecks.checkNotNull(provideFirebaseAnalytics);
    }
}
