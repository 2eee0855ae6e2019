/*
 * Groups the size, brand and category filters that Gson reads from the sizes_filter, brands_filter
 * and categories_filter keys. It offers getters only, so instances are filled by deserialization,
 * and each part is null when its key is missing.
 */
package com.norsania.norsania.model.common;

import com.google.gson.annotations.SerializedName;
import com.norsania.norsania.model.products.ProductsSubcategoryTree;

public class ProductFilterData
{
    @SerializedName("sizes_filter")
    private SizesFilterData sizesFilterData;

    @SerializedName("brands_filter")
    private BrandsFilterData brandsFilterData;

    @SerializedName("categories_filter")
    private ProductsSubcategoryTree productsSubcategoryTree;

    public SizesFilterData getSizesFilterData()
    {
        return sizesFilterData;
    }

    public BrandsFilterData getBrandsFilterData()
    {
        return brandsFilterData;
    }

    public ProductsSubcategoryTree getProductsSubcategoryTree()
    {
        return productsSubcategoryTree;
    }
}
