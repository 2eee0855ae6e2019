/*
 * Integer view-type codes for basket list rows (group, item, subtotal, seller price), with a
 * source-only IntDef annotation so lint flags ints outside these four.
 */
package com.norsania.norsania.marketplace.view.basket.adapter;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BasketListItemType {

    public static final int GROUP_TYPE = 0;
    public static final int ITEM_TYPE = 1;
    public static final int SUBTOTAL_TYPE = 2;
    public static final int SELLER_PRICE_TYPE = 3;

    @IntDef ({GROUP_TYPE, ITEM_TYPE, SUBTOTAL_TYPE,
            SELLER_PRICE_TYPE})

    @Retention(RetentionPolicy.SOURCE)
    public @interface VIEW_TYPE {}
}
