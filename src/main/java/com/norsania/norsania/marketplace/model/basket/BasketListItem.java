package com.norsania.norsania.marketplace.model.basket;

import android.os.Parcelable;

/**
 * Interface used by basket items and basket groups.
 */
public interface BasketListItem extends Parcelable {
    /**
     * Tells the two row kinds apart: BasketGroup returns 0 and BasketItem returns 1.
     */
    int getViewType();
}
