package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import mappers.SiteUrlMapper;

public abstract class ProvideAppConfig implements Factory {

    /**
     * Returns the module's SiteUrlMapper after a non-null check.
     */
    public static final SiteUrlMapper provide(CoreModule2 module) {
        SiteUrlMapper provideSiteUrlMapper = module.provideSiteUrlMapper();
        return (SiteUrlMapper) Preconditions.checkNotNullFromProvides(provideSiteUrlMapper);
    }
}
