/*
 * One mutable static String holding a fully qualified class name.
 */
package ui.hilt;

public abstract class SubCategoriesNames {
    public static String subCategoriesClassName = "com.norsania.norsania.ui.catalog.subcategories.b";
}
