/*
 * Value object for a link carrying one classification key; equality, hash and text form all derive
 * from that single long.
 */
package app.deeplink2;

public final class MainAppLink implements Applink {
    private final long classificationPk;

    public MainAppLink(long classificationPk) {
        this.classificationPk = classificationPk;
    }

    public final long getClassificationPk() {
        return classificationPk;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MainAppLink)) return false;
        MainAppLink that = (MainAppLink) other;
        // Two links with the same key are equal regardless of identity, e.g. new MainAppLink(5)
        // equals another new MainAppLink(5).
        if (this.classificationPk != that.classificationPk) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(classificationPk);
    }

    @Override
    public String toString() {
        return "MainApplink(classificationPk=" + classificationPk + ")";
    }
}
