package com.norsania.norsania.helpers;

import com.norsania.norsania.model.v2.product.SizeData;

import java.util.List;

/**
 * Stock rules of a product's sizes.
 */
public final class StockHelper {

    private StockHelper() {
    }

    /**
     * The position of the only size that has stock left, or -1 when no size or more than one has
     * stock (the product detail then preselects nothing).
     */
    public static int getStockIndexOfOnlySizeAvailable(List<SizeData> sizes) {
        int index = -1;
        for (int i = 0; i < sizes.size(); i++) {
            if (sizes.get(i).getQuantity() > 0) {
                if (index >= 0) {
                    return -1;
                }
                index = i;
            }
        }
        return index;
    }
}
