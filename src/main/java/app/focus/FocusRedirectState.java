/*
 * Four redirect outcomes, with the entries list built once from values().
 */
package app.focus;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FocusRedirectState {
    None,
    Cancelled,
    Redirected,
    RedirectCancelled;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
