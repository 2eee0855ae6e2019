package network.state;

import lh0.a_2;
import lh0.b_2;

/**
 * Declaration order is Unknown, Offline, Connected; values() and entries keep this order.
 */
public enum ConnectivityState {

    Unknown(0),
    Offline(1),
    Connected(2);

    private static final a_2 entries = b_2.a(values());

    ConnectivityState(int value) {
    }
}
