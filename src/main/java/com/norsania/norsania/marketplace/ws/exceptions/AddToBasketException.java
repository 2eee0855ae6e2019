/*
 * Exception that carries the per-offer verification errors that stopped products being added to
 * the basket, so callers can report each one.
 */
package com.norsania.norsania.marketplace.ws.exceptions;

import com.norsania.norsania.marketplace.ws.model.jsonApi.basket.BasketVerificationError;

import java.util.List;

public class AddToBasketException extends Exception {

    private List<BasketVerificationError> errors;

    public AddToBasketException(List<BasketVerificationError> errorsList) {
        super("Cannot add products to cart");
        // The list is stored as passed in, and getErrors returns that same list.
        this.errors = errorsList;
    }

    public List<BasketVerificationError> getErrors() {
        return errors;
    }
}
