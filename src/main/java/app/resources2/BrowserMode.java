package app.resources2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The entries list follows declaration order, so reordering these constants changes every ordinal
 * and index.
 */
public enum BrowserMode {
    ExternalBrowser,
    InlineBrowser
    ;

    // Cached list of the enum constants
    private static final EnumEntries<BrowserMode> entries = EnumEntriesKt.enumEntries(values());
}
