/*
 * Holds two consecutive compile-time int constants for layout lookups.
 */
package resource.ids;

public abstract class LayoutIds {

    public static final int first = 2131428013;

    public static final int second = 2131428014;
}
