/*
 * Holds one public, non-final static string, name, which any code can reassign.
 */
package app.mgm.injection;

public abstract class SecondaryVoucherStringConstants {

    public static String name = "e30.m";
}
