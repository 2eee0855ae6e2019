package app.di2;

import inject.NullChecks;
import inject.ProvisionFactory;
import mappers.SiteUrlMapper;

public abstract class ProvideAppConfig implements ProvisionFactory {

    /**
     * Returns the module's SiteUrlMapper after a non-null check.
     */
    public static final SiteUrlMapper provide(CoreModule2 module) {
        SiteUrlMapper provideSiteUrlMapper = module.provideSiteUrlMapper();
        return (SiteUrlMapper) NullChecks.checkNotNull(provideSiteUrlMapper);
    }
}
