package app.di2;

import android.content.Context;

import inject.NullChecks;
import inject.ProvisionFactory;
import app.analytics2.AppTrackingConfig;

public abstract class ProvideCrashReporter implements ProvisionFactory {

    /**
     * Builds the tracking config from the context through provideFacebookConfig and checks it is
     * non-null.
     */
    public static final AppTrackingConfig provide(TrackingModule module, Context context) {
        AppTrackingConfig provideFacebookConfig = module.provideFacebookConfig(context);
        return (AppTrackingConfig) NullChecks.checkNotNull(provideFacebookConfig);
    }
}
