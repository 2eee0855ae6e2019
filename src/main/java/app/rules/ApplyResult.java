package app.rules;

import lh0.a_2;
import lh0.b_2;

public enum ApplyResult {
    APPLIED, NOT_APPLIABLE, INVALID;

    /**
     * Unmodifiable entries list built from values() and kept in declaration order.
     */
    private static final a_2 entries =
            b_2.a(values());
}
