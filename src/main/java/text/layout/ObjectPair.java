/*
 * Mutable pair of two objects with value equality. equals compares both slots null-safely, and
 * hashCode XORs their hashes, counting null as 0.
 */
package text.layout;

public class ObjectPair {
    Object first;
    Object second;

    public void set(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ObjectPair)) {
            return false;
        }

        ObjectPair other = (ObjectPair) o;
        return objectsEqual(other.first, this.first) && objectsEqual(other.second, this.second);
    }

    @Override
    public int hashCode() {
        // XOR is symmetric, so (a, b) and (b, a) hash alike even though they are unequal, and (x,
        // x) hashes to 0.
        return (this.first == null ? 0 : this.first.hashCode()) ^ (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }

    private static boolean objectsEqual(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
