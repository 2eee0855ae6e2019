/*
 * Data-free link value held as one shared INSTANCE; equality depends only on the other object
 * being a HelpAppLink.
 */
package app.deeplink2;

public final class HelpAppLink implements Applink {
    public static final HelpAppLink INSTANCE = new HelpAppLink();

    private HelpAppLink() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HelpAppLink)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed constant stays consistent with equals, since all HelpAppLinks are equal.
        return -2103292187;
    }

    @Override
    public String toString() {
        return "HelpAppLink";
    }
}
