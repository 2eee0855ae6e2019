/*
 * Feature switch for categories; isCategoriesEnabled always returns true.
 */
package app.catalog.categories;

public abstract class CategoriesFeatureFlags {
  public static boolean isCategoriesEnabled() {
    return true;
  }
}
