package app.di2;

import inject.NullChecks;
import inject.ProvisionFactory;
import pushconfig.PushTrackerConfig;
import pushtracking.PushTracker;

public abstract class ProvidePushToken implements ProvisionFactory {

    /**
     * Builds the PushTracker from its config, and fails if the module returns null.
     */
    public static final PushTracker provide(TrackingModule module, PushTrackerConfig pushTrackerConfig) {
        PushTracker providePushTracker = module.providePushTracker(pushTrackerConfig);
        return (PushTracker) NullChecks.checkNotNull(providePushTracker);
    }
}
