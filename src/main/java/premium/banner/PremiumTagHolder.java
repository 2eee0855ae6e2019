package premium.banner;

/**
 * Holds a class name as a string key.
 */
public abstract class PremiumTagHolder {
    /**
     * Not final, so any class can reassign this key at runtime.
     */
    public static String tag = "l40.m";
}
