/*
 * Lists the six ad slot kinds; getEntries hands out one list of all the constants, built once when
 * the enum loads.
 */
package ads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdSlot {
    HEADER,
    BANNER_SLIDER,
    CAMPAIGN,
    BANNER,
    BANNER_FULL_WIDE,
    ADVERTISE;

    private static final EnumEntries<AdSlot> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AdSlot> getEntries() {
        return entries;
    }
}
