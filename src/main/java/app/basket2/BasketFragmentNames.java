package app.basket2;

/**
 * Holds the same string as BasketFragmentTags.TAG; keep both in step.
 */
public abstract class BasketFragmentNames {
  // Class name used as a lazy map key.
  public static String NAME = "hx.w";
}
