/*
 * Exposes the same route string as HelpDetailLinks, also non-final.
 */
package app.sac.help;

public abstract class HelpDetailRoutes {
    public static String route = "e70.r";
}
