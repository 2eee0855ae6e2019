package app.di2;

import dispatch.MainDispatcher;
import inject.NullChecks;
import inject.ProvisionFactory;

public abstract class ProvideDispatcher implements ProvisionFactory {

    /**
     * Returns the module's MainDispatcher after checking it is not null.
     */
    public static final MainDispatcher provide(CoreModule module) {
        MainDispatcher provideMainDispatcher = module.provideMainDispatcher();
        return (MainDispatcher) NullChecks.checkNotNull(provideMainDispatcher);
    }
}
