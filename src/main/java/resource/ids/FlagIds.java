/*
 * Holds one compile-time int constant named flag for lookups.
 */
package resource.ids;

public abstract class FlagIds {

    public static final int flag = 2131624140;
}
