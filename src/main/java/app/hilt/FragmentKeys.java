/*
 * Holds one static, non-final string used as a key.
 */
package app.hilt;

public abstract class FragmentKeys {
    public static String key = "r00.n";
}
