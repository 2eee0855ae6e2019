/*
 * Two carrier kinds, with a Kotlin EnumEntries list built once from values().
 */
package app.delivery2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CarrierType {
    JADLOG,
    OTHERS;

    private static final EnumEntries<CarrierType> carrierLookup = EnumEntriesKt.enumEntries(values());
}
