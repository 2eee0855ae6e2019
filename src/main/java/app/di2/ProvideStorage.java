package app.di2;

import android.content.Context;

import app.auth.DeviceInfoProvider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideStorage implements Factory {

    /**
     * Builds the DeviceInfoProvider from the given context and rejects a null result.
     */
    public static final DeviceInfoProvider provide(CoreModule2 module, Context context) {
        DeviceInfoProvider deviceInfo = module.provideDeviceInfo(context);
        return (DeviceInfoProvider) Preconditions.checkNotNullFromProvides(deviceInfo);
    }
}
