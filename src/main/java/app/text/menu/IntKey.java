/*
 * Value key wrapping an int: equality compares the ints and the hash is the int itself, so equal
 * keys hash alike.
 */
package app.text.menu;

public final class IntKey {

    private final int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override public boolean equals(Object other) {
        if (!(other instanceof IntKey)) return false;
        return value == ((IntKey) other).value;
    }

    @Override public int hashCode() {
        return value;
    }
}
