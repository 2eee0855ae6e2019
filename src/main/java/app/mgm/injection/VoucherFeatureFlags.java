/*
 * Feature switch whose isEnabled returns true with no condition checked.
 */
package app.mgm.injection;

public abstract class VoucherFeatureFlags {

    public static boolean isEnabled(){
        return true;
    }
}
