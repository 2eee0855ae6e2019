/*
 * Exposes one route string through a public, non-final static field.
 */
package app.sac.help;

public abstract class HelpDetailLinks {
    public static String route = "e70.r";
}
