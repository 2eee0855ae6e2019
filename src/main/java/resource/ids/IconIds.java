/*
 * Holds three consecutive compile-time int constants for icon lookups.
 */
package resource.ids;

public abstract class IconIds {

    public static final int firstIcon = 2131230843;
    public static final int secondIcon = 2131230844;
    public static final int thirdIcon = 2131230845;
}
