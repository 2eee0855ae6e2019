package com.norsania.norsania.model.products;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of a product list's subcategory tree, with its subcategories and product count.
 */
public class ProductsSubcategory {

    @SerializedName("subcategory_PK")
    private int pk;

    @SerializedName("subcategory_name")
    private String name;

    @SerializedName("subcategory_quantity")
    private int quantity;

    @SerializedName("subcategories")
    private List<ProductsSubcategory> subcategories;

    public int getPK() {
        return pk;
    }

    public void setPK(int pk) {
        this.pk = pk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * The subcategories, as a list the caller may add to (the "All" entry goes first); a missing
     * list becomes an empty one kept here.
     */
    public List<ProductsSubcategory> getSubcategories() {
        if (subcategories == null) {
            subcategories = new ArrayList<>();
        }
        return subcategories;
    }

    public boolean hasChildren() {
        return !Utils.emptyIfNull(subcategories).isEmpty();
    }
}
