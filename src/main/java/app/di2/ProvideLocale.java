/*
 * Returns the device Locale from CoreModule.getDeviceLocale(), throwing a NullPointerException if
 * the module returns null.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import java.util.Locale;

public abstract class ProvideLocale implements Factory {

    public static final Locale provide(CoreModule module) {
        return Preconditions.checkNotNullFromProvides(module.getDeviceLocale());
    }
}
