package com.norsania.norsania.ws.retrofit.model;

import com.norsania.norsania.model.products.ProductsCategory;

import java.util.List;

/**
 * The product categories of the showcase's categories tab, as ProductsCategoriesDeserializer
 * reads them.
 */
public class ProductsCategories {

    private final List<ProductsCategory> items;

    public ProductsCategories(List<ProductsCategory> items) {
        this.items = items;
    }

    public List<ProductsCategory> getItems() {
        return items;
    }
}
