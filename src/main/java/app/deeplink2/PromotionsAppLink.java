/*
 * Field-less link value reached through the INSTANCE singleton, since the constructor is private;
 * equality only checks the type.
 */
package app.deeplink2;

public final class PromotionsAppLink implements Applink {
    public static final PromotionsAppLink INSTANCE = new PromotionsAppLink();

    private PromotionsAppLink() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PromotionsAppLink)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal objects hashing alike.
        return -1387151658;
    }

    @Override
    public String toString() {
        return "PromotionsAppLink";
    }
}
