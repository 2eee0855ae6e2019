package app.basket2;

/**
 * Same value as BasketFragmentNames.NAME; a change to one needs the other.
 */
public abstract class BasketFragmentTags {
  // Class name used as a lazy map key.
  public static String TAG = "hx.w";
}
