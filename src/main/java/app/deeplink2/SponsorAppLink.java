/*
 * Field-less link value used through its shared INSTANCE; equals accepts any SponsorAppLink, as no
 * state distinguishes them.
 */
package app.deeplink2;

public final class SponsorAppLink implements Applink {
    public static final SponsorAppLink INSTANCE = new SponsorAppLink();

    private SponsorAppLink() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SponsorAppLink)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Returning one constant satisfies the equals/hashCode contract.
        return -1620928074;
    }

    @Override
    public String toString() {
        return "SponsorAppLink";
    }
}
