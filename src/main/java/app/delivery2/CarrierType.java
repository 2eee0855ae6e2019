package app.delivery2;

import lh0.a_2;
import lh0.b_2;

public enum CarrierType {
    JADLOG,
    OTHERS;

    /**
     * Built once from values(), so it covers every constant declared above.
     */
    private static final a_2 carrierLookup = b_2.a(values());
}
