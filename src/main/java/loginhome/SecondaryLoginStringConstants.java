/*
 * Same componentName value as LoginStringConstants, kept in a separate, reassignable field.
 */
package loginhome;

public abstract class SecondaryLoginStringConstants {

    public static String componentName = "e20.u";
}
