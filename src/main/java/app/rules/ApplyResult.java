/*
 * Three possible outcomes of applying a rule: applied, not appliable or invalid.
 */
package app.rules;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApplyResult {
    APPLIED, NOT_APPLIABLE, INVALID;

    private static final EnumEntries<ApplyResult> entries =
            EnumEntriesKt.enumEntries(values());
}
