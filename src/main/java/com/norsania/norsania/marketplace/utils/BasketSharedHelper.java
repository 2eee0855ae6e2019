package com.norsania.norsania.marketplace.utils;

import com.norsania.norsania.ws.errors.ErrorCodeException;

/**
 * Basket rules shared by the product list and detail presenters.
 */
public final class BasketSharedHelper {

    /** The backend's error code for a product that cannot share the basket with its items. */
    private static final String CODE_INCOMPATIBLE_BASKET = "CODE_INCOMPATIBLE_BASKET";

    private BasketSharedHelper() {
    }

    /**
     * True when adding to the basket failed because the basket holds items (marketplace or
     * own-stock) that cannot be bought together with the product; read as BriteRiaMapper does.
     */
    public static boolean isIncompatibleBasketError(Throwable throwable) {
        return throwable instanceof ErrorCodeException
                && CODE_INCOMPATIBLE_BASKET.equals(throwable.getMessage());
    }
}
