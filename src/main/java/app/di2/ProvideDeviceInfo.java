package app.di2;

import app.auth.DeviceInfoProvider;
import inject.NullChecks;
import inject.ProvisionFactory;
import app.member.MemberCounter;
import app.tracking4.TrackingBundleBuilder;

public abstract class ProvideDeviceInfo implements ProvisionFactory {

    /**
     * Builds the TrackingBundleBuilder from the device info provider and member counter, and fails
     * on null.
     */
    public static final TrackingBundleBuilder provide(TrackingModule module, DeviceInfoProvider deviceInfoProvider, MemberCounter memberCreatedCounter) {
        TrackingBundleBuilder provideTrackingEventComposer = module.provideTrackingEventComposer(deviceInfoProvider, memberCreatedCounter);
        return (TrackingBundleBuilder) NullChecks.checkNotNull(provideTrackingEventComposer);
    }
}
