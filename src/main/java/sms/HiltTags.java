/*
 * Public, mutable static tag string, the same literal as FragmentTags.TAG.
 */
package sms;

public abstract class HiltTags {
    public static String TAG = "y80.t";
}
