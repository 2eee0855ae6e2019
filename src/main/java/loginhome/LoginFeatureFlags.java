/*
 * Feature switch whose isEnabled returns true with no condition checked.
 */
package loginhome;

public abstract class LoginFeatureFlags {

    public static boolean isEnabled(){
        return true;
    }
}
