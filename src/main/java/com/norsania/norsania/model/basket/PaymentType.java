/*
 * Enumerates payment kinds, with NULL as an explicit constant.
 */
package com.norsania.norsania.model.basket;

public enum PaymentType {
    PAYMENT_TYPE_CARD,
    PAYMENT_TYPE_CARD_EXPRESS,
    PAYMENT_TYPE_PAYPAL,
    PAYMENT_TYPE_PAYPAL_DEBIT,
    PAYMENT_TYPE_PAYPAL_EXPRESS,
    PAYMENT_TYPE_PIX,
    NULL;

    /**
     * Compares against each constant's exact name. Any unmatched name, null included, gives
     * PAYMENT_TYPE_CARD rather than NULL.
     */
    public static PaymentType byNameOrDefault(String name){
        for (PaymentType type : values()) {
            if(type.name().equals(name)) return type;
        }
        return PAYMENT_TYPE_CARD;
    }

}
