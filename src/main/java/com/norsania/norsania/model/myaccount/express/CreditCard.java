/*
 * Immutable credit card value. Every text field is trimmed on construction, and null or empty
 * input becomes "". The seven-argument constructor stands in an empty name and forwards to the
 * full one. Each instance records the wall-clock time it was built.
 */
package com.norsania.norsania.model.myaccount.express;

import android.text.TextUtils;

import com.norsania.norsania.model.basket.PaymentMethod;

/**
 * Model representing a credit card.
 *
 * <p>In addition to the credit card information, this domain object includes a local timestamp for
 * tracking when this object was instantiated locally (not contacting the remote system).
 */
public class CreditCard {

    /**
     * Stored exactly as passed; unlike the text fields, it is not normalized and may be null.
     */
    private final PaymentMethod type;

    private final String name;

    private final String holder;

    private final String number;

    private final String month;

    private final String year;

    private final String cvv;

    private final String amexCode;

    /**
     * Milliseconds since the epoch, from System.currentTimeMillis at construction.
     */
    private final long timestamp;

    public CreditCard(
            PaymentMethod type,
            String holder,
            String number,
            String month,
            String year,
            String cardVerification,
            String amexOtp) {

        // Uses "" as the name, so getName on such a card returns an empty string.
        this(type, "", holder, number, month, year, cardVerification, amexOtp);
    }

    public CreditCard(
            PaymentMethod type,
            String name,
            String holder,
            String number,
            String month,
            String year,
            String cardVerification,
            String amexOtp) {

        this.type = type;
        // Every text field goes through trimOrEmpty, so no getter returns null or text with
        // leading or trailing spaces.
        this.name = trimOrEmpty(name);
        this.holder = trimOrEmpty(holder);
        this.number = trimOrEmpty(number);
        this.month = trimOrEmpty(month);
        this.year = trimOrEmpty(year);
        this.cvv = trimOrEmpty(cardVerification);
        this.amexCode = trimOrEmpty(amexOtp);

        this.timestamp = System.currentTimeMillis();
    }

    public PaymentMethod getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getHolder() {
        return holder;
    }

    public String getNumber() {
        return number;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getCvv() {
        return cvv;
    }

    public String getAmexCode() {
        return amexCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so both give "". Otherwise the value is
     * trimmed: "  0412 " becomes "0412", and "   " becomes "" because spaces alone are not empty.
     */
    private static String trimOrEmpty(String rawValue) {
        return TextUtils.isEmpty(rawValue) ? "" : rawValue.trim();
    }
}
