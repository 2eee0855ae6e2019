package app.catalog.categories;

/**
 * Same value as CategoriesFragmentNames.NAME; a change to one needs the other.
 */
public abstract class CategoriesFragmentTags {
  // Class name used as a lazy map key.
  public static String TAG = "com.norsania.norsania.ui.catalog.categories.b";
}
