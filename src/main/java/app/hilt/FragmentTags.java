/*
 * Holds one static, non-final string used as a tag, with the same text as the key.
 */
package app.hilt;

public abstract class FragmentTags {
    public static String tag = "r00.n";
}
