package com.norsania.norsania.model.common;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The brand filter of a product list.
 */
public class BrandsFilterData {

    @SerializedName("brands")
    private List<CommonProductBrandBean> brands;

    public List<CommonProductBrandBean> getBrands() {
        return brands;
    }
}
