package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import pushconfig.PushTrackerConfig;
import pushtracking.PushTracker;

public abstract class ProvidePushToken implements Factory {

    /**
     * Builds the PushTracker from its config, and fails if the module returns null.
     */
    public static final PushTracker provide(TrackingModule module, PushTrackerConfig pushTrackerConfig) {
        PushTracker providePushTracker = module.providePushTracker(pushTrackerConfig);
        return (PushTracker) Preconditions.checkNotNullFromProvides(providePushTracker);
    }
}
