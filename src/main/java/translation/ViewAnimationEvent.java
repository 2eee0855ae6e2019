/*
 * Two view animation events, appear and disappear, with the list of constants cached once in
 * entries.
 */
package translation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum ViewAnimationEvent {
    VIEW_APPEAR,
    VIEW_DISAPPEAR;

    private static final EnumEntries<ViewAnimationEvent> entries = EnumEntriesKt.enumEntries(values());
}
