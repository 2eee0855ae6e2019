/*
 * Lists payment methods with their display names, which toString returns. CREDIT_CARDS,
 * getCreditCards and getPaymentMethods each give the four card brands, leaving out PayPal and Pix.
 * getPaymentMethod maps a lowercase brand key back to its constant.
 */
package com.norsania.norsania.model.basket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum PaymentMethod {
    VISA("Visa"),
    MASTERCARD("Mastercard"),
    AMEX("American Express"),
    ELO("Elo - Crédito ou Múltiplo"),
    @Deprecated
    PAYPAL("PayPal"),
    PIX("Pix");

    public final static PaymentMethod[] CREDIT_CARDS = {VISA, MASTERCARD, AMEX, ELO};
    private final String customName;
    PaymentMethod(String customName){
        this.customName = customName;
    }

    @Override
    public String toString(){
        return this.customName;
    }

    public static List<PaymentMethod> getCreditCards(){
        // The list is backed by the shared CREDIT_CARDS array, so it cannot be resized, and
        // setting an element changes it for every caller.
        return Arrays.asList(CREDIT_CARDS);

    }

    public static List<PaymentMethod> getPaymentMethods() {
        // Builds a new modifiable list on each call, unlike getCreditCards.
        List<PaymentMethod> paymentMethods = new ArrayList<>();
        paymentMethods.add(VISA);
        paymentMethods.add(MASTERCARD);
        paymentMethods.add(AMEX);
        paymentMethods.add(ELO);
        return paymentMethods;
    }

    /**
     * Matching is exact and case-sensitive, so "Visa" or any unknown key gives null, and a null
     * argument throws NullPointerException at the switch.
     */
    public static PaymentMethod getPaymentMethod(String creditCardType) {
        switch (creditCardType) {
            case "visa":
                return PaymentMethod.VISA;
            case "mastercard":
                return PaymentMethod.MASTERCARD;
            case "amex":
                return PaymentMethod.AMEX;
            case "elo":
                return PaymentMethod.ELO;
            default:
                return null;
        }
    }
}
