/*
 * Public, non-final static string with the same value as SecondaryVoucherStringConstants.name.
 */
package app.mgm.injection;

public abstract class VoucherStringConstants {

    public static String name = "e30.m";
}
