/*
 * Feature switch for the basket; isBasketEnabled always returns true.
 */
package app.basket2;

public abstract class BasketFeatureFlags {
  public static boolean isBasketEnabled() {
    return true;
  }
}
