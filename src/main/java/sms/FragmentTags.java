/*
 * Public, mutable static tag string, the same literal as HiltTags.TAG.
 */
package sms;

public abstract class FragmentTags {
    public static String TAG = "y80.t";
}
