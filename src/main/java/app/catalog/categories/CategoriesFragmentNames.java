package app.catalog.categories;

/**
 * Holds the same string as CategoriesFragmentTags.TAG; keep both in step.
 */
public abstract class CategoriesFragmentNames {
  // Class name used as a lazy map key.
  public static String NAME = "com.norsania.norsania.ui.catalog.categories.b";
}
