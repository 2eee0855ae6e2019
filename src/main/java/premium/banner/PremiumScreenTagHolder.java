package premium.banner;

/**
 * Holds a class name as a string key.
 */
public abstract class PremiumScreenTagHolder {
    /**
     * Starts equal to PremiumTagHolder.tag, but the two fields are independent and can differ once
     * either is reassigned.
     */
    public static String tag = "l40.m";
}
