/*
 * Gson-mapped instalment option. Amounts, rate and currency stay as the received strings and are
 * never parsed here.
 */
package com.norsania.norsania.model.checkout;

import com.google.gson.annotations.SerializedName;

public class Installment {

    @SerializedName("id")
    private String id;

    @SerializedName("amount")
    private String amount;

    @SerializedName("rate")
    private String rate;

    @SerializedName("subtype")
    private String subtype;

    @SerializedName("name")
    private String name;

    @SerializedName("totalAmount")
    private String totalAmount;

    @SerializedName("currency")
    private String currency;

    /**
     * Primitive int, so it is 0 when the key is missing.
     */
    @SerializedName("numPayments")
    private int numPayments;

    /**
     * False when the key is missing.
     */
    @SerializedName("selected")
    private boolean selected;

    /**
     * Sort key that InstallmentsData uses to order options ascending.
     */
    @SerializedName("ordain")
    private int ordain;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getRate() {
        return rate;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getName() {
        return name;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public int getNumPayments() {
        return numPayments;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Boxed so the sorting lambda can call compareTo. Since the field is a primitive int, the
     * result is never null.
     */
    public Integer getOrdain() {
        return ordain;
    }
}
