/*
 * One mutable static String; its value equals SubCategoriesNames.subCategoriesClassName.
 */
package ui.hilt;

public abstract class SubCategoriesTags {
    public static String subCategoriesTag = "com.norsania.norsania.ui.catalog.subcategories.b";
}
