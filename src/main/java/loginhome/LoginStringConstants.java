/*
 * Holds one public, non-final static string, componentName, which any code can reassign.
 */
package loginhome;

public abstract class LoginStringConstants {

    public static String componentName = "e20.u";
}
