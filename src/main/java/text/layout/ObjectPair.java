package text.layout;

public class ObjectPair {
    Object first;
    Object second;

    /**
     * Mutates in place. A pair used as a hash key changes its hash when set is called.
     */
    public void set(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof a5.c_2)) {
            return false;
        }

        a5.c_2 other = (a5.c_2) o;
        return objectsEqual(other.a, this.first) && objectsEqual(other.b, this.second);
    }

    @Override
    public int hashCode() {
        // XOR is symmetric, so (a, b) and (b, a) hash the same. Null components count as 0.
        return (this.first == null ? 0 : this.first.hashCode()) ^ (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }

    private static boolean objectsEqual(Object a, Object b) {
        // Null-safe: two nulls are equal, and a.equals runs only when a is not null.
        return a == b || (a != null && a.equals(b));
    }
}
