/*
 * Builds the TrackingBundleBuilder from the device info provider and member counter via
 * TrackingModule.provideTrackingEventComposer, throwing a NullPointerException through
 * Preconditions if the module returns null.
 */
package app.di2;

import app.auth.DeviceInfoProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.member.MemberCounter;
import app.tracking4.TrackingBundleBuilder;

public abstract class ProvideDeviceInfo implements Factory {

    public static final TrackingBundleBuilder provide(TrackingModule module, DeviceInfoProvider deviceInfoProvider, MemberCounter memberCreatedCounter) {
        return Preconditions.checkNotNullFromProvides(module.provideTrackingEventComposer(deviceInfoProvider, memberCreatedCounter));
    }
}
