/*
 * Two-constant enum; a private static field wraps values() in Kotlin's EnumEntries list.
 */
package campaign;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OfferKind {

    PRODUCT,
    SERVICE;

    private static final EnumEntries LOOKUP = EnumEntriesKt.enumEntries(values());
}
