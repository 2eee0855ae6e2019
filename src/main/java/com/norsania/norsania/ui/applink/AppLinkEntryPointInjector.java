package com.norsania.norsania.ui.applink;

/**
 * Entry point through which AppLinkEntryPointActivityBase has its activity component inject it.
 */
public interface AppLinkEntryPointInjector {
    void inject(AppLinkEntryPointActivity activity);
}
