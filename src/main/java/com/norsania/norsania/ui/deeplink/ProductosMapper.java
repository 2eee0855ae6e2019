package com.norsania.norsania.ui.deeplink;

import android.content.Context;
import android.content.Intent;

import com.norsania.norsania.ui.products.ProductListMarketActivity;
import com.norsania.norsania.utils.Utils;

/**
 * Maps "/productos/<category>" deep links to the product list of that catalogue category;
 * without a numeric category the default screen opens.
 */
class ProductosMapper extends BaseMapper {

    private static final int PRODUCTOS_PATH_POSITION = 2;

    public static Intent check(String[] paths, Context context) {
        String category = paths.length > PRODUCTOS_PATH_POSITION ? paths[PRODUCTOS_PATH_POSITION] : "";
        if (Utils.isInteger(category)) {
            return ProductListMarketActivity.createIntent(context, Integer.parseInt(category));
        }
        return getDefaultIntent(context);
    }
}
