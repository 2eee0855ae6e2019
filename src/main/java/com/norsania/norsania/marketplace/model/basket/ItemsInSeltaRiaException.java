package com.norsania.norsania.marketplace.model.basket;

/**
 * Signals that the basket has items in flash sales.
 */
public class ItemsInSeltaRiaException extends Throwable {
}
