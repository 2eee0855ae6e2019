package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import mappers.BannerMapper;

public abstract class ProvideAppConfig implements Factory {

    /**
     * Returns the module's BannerMapper after a non-null check.
     */
    public static final BannerMapper provide(CoreModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideSiteUrlMapper());
    }
}
