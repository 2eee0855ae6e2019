/*
 * Data-free link value exposed as the shared INSTANCE behind a private constructor; any
 * PremiumAppLink equals any other.
 */
package app.deeplink2;

public final class PremiumAppLink implements Applink {
    public static final PremiumAppLink INSTANCE = new PremiumAppLink();

    private PremiumAppLink() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PremiumAppLink)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with equals for every PremiumAppLink.
        return -598708263;
    }

    @Override
    public String toString() {
        return "PremiumAppLink";
    }
}
