/*
 * Builds a breadcrumb label of "pk.name" segments joined by " > ", from a department plus either a
 * product subcategory or a parent category with an optional child. The constructor computes the
 * label once, and getPath and toString return it.
 */
package com.norsania.norsania.track;

import com.norsania.norsania.model.category.CategoriesData;
import com.norsania.norsania.model.products.ProductsSubcategory;

public class CategoryPath {
    private static final String PATH_FORMAT = "%s > %s";
    private static final String VALUE_FORMAT = "%s.%s";

    private final String path;

    public CategoryPath(int departmentPK, String departmentName, ProductsSubcategory subcategoryData) {
        path = createPath(departmentPK, departmentName, subcategoryData);
    }

    public CategoryPath(int departmentPK, String departmentName, CategoriesData parentData, CategoriesData childData) {
        path = createPath(departmentPK, departmentName, parentData, childData);
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return getPath();
    }

    private static String createPath(int departmentPK, String departmentName, ProductsSubcategory subcategoryData) {
        return String.format(PATH_FORMAT, toString(departmentPK, departmentName),
                toString(subcategoryData));
    }


    /**
     * The parent category must be non-null because its PK and name are read; the child is appended
     * only when present and when its PK differs from the parent's. For department 1 "Women",
     * parent 10 "Shoes" and child 12 "Boots" the result is "1.Women > 10.Shoes > 12.Boots", and
     * with a child PK of 10 it stays "1.Women > 10.Shoes".
     */
    private static String createPath(int departmentPK, String departmentName, CategoriesData subcategoryData, CategoriesData subCat) {
        String formatedPath = String.format(PATH_FORMAT, toString(departmentPK, departmentName),
                toString(subcategoryData));
        if(subCat != null && subcategoryData.getPK() != subCat.getPK())
            return String.format(PATH_FORMAT, formatedPath, toString(subCat));

        return formatedPath;
    }

    /**
     * Formats one segment as the pk, a dot, then the name.
     */
    private static String toString(int pk, String name) {
        return String.format(VALUE_FORMAT, pk, name);
    }

    private static String toString(CategoriesData data) {
        return toString(data.getPK(), data.getName());
    }

    private static String toString(ProductsSubcategory data) {
        return toString(data.getPK(), data.getName());
    }

}
