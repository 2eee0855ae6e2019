/*
 * Lists three connectivity states, each passed an int code from 0 to 2 that the constructor does
 * not store.
 */
package network.state;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConnectivityState {

    Unknown(0),
    Offline(1),
    Connected(2);

    private static final EnumEntries<ConnectivityState> entries = EnumEntriesKt.enumEntries(values());

    ConnectivityState(int value) {
    }
}
