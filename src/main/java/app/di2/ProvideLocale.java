package app.di2;

import inject.NullChecks;
import inject.ProvisionFactory;

import java.util.Locale;

public abstract class ProvideLocale implements ProvisionFactory {

    /**
     * Returns the module's device locale, and fails if it is null.
     */
    public static final Locale provide(CoreModule module) {
        Locale deviceLocale = module.getDeviceLocale();
        return (Locale) NullChecks.checkNotNull(deviceLocale);
    }
}
