/*
 * Identifies which checkout form field a value or error belongs to, from personal data through
 * address to card details, by holding one integer code in a mutable object. Static factories each
 * build a fresh instance for one code, and callers read the code back through getFieldType and
 * switch on it. Unlike the error type, equals and hashCode are not overridden, so two instances
 * with the same code are distinct objects and should be compared by their codes.
 */
package com.norsania.norsania.marketplace.view.checkout;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InputFieldType {

    /**
     * Codes run from 0 to 25 without gaps; a new field needs a unique value here and an entry in
     * the IntDef list, or lint will reject it at annotated call sites.
     */
    public static final int NAME = 0;
    public static final int SURNAME = 1;
    public static final int SURNAME_2 = 2;
    public static final int PHONE = 3;
    public static final int PHONE_2 = 4;
    public static final int BIRTHDAY = 5;
    public static final int STREET = 6;
    public static final int NUMBER = 7;
    public static final int STAIR = 8;
    public static final int FLOOR = 9;
    public static final int ZIP_CODE = 10;
    public static final int CITY = 11;
    public static final int REGION = 12;
    public static final int FULL_NAME = 13;
    public static final int NUMBER_TYPE = 14;
    public static final int STREET_TYPE = 15;
    public static final int COMPANY_NAME = 16;
    public static final int ADDRESS_TYPE = 17;
    public static final int NIF_CIF = 18;
    public static final int CARD_NAME = 19;
    public static final int CARD_NUMBER = 20;
    public static final int CARD_MONTH = 21;
    public static final int CARD_YEAR = 22;
    public static final int CARD_CVV = 23;
    /**
     * The three CVV codes are separate values, so a switch on getFieldType must handle each one it
     * cares about.
     */
    public static final int AMERICAN_EXPRESS_CVV = 24;
    public static final int NORMAL_CARD_CVV = 25;

    /**
     * Retention is SOURCE, so this only guides lint; the int is not checked when the constructor
     * or setType runs.
     */
    @IntDef({NAME, SURNAME, SURNAME_2, PHONE, PHONE_2, BIRTHDAY, STREET, NUMBER, STAIR, FLOOR, ZIP_CODE,
            CITY, REGION, FULL_NAME, NUMBER_TYPE, STREET_TYPE, COMPANY_NAME, ADDRESS_TYPE, NIF_CIF, CARD_NAME, CARD_NUMBER,
            CARD_MONTH, CARD_YEAR, CARD_CVV, AMERICAN_EXPRESS_CVV, NORMAL_CARD_CVV})

    @Retention(RetentionPolicy.SOURCE)
    public @interface INPUT_TYPE {
    }

    private int mType;

    public InputFieldType(@INPUT_TYPE int type) {
        mType = type;
    }

    /**
     * Each factory returns a new instance, never a shared one, so mutating the result through
     * setType affects only that caller.
     */
    public static InputFieldType inputName() {
        return new InputFieldType(NAME);
    }

    public static InputFieldType inputSurname() {
        return new InputFieldType(SURNAME);
    }

    public static InputFieldType inputSecondSurname() {
        return new InputFieldType(SURNAME_2);
    }

    public static InputFieldType inputPhone() {
        return new InputFieldType(PHONE);
    }

    public static InputFieldType inputSecondPhone() {
        return new InputFieldType(PHONE_2);
    }

    public static InputFieldType inputBirthday() {
        return new InputFieldType(BIRTHDAY);
    }

    public static InputFieldType inputStreet() {
        return new InputFieldType(STREET);
    }

    public static InputFieldType inputNumber() {
        return new InputFieldType(NUMBER);
    }

    public static InputFieldType inputStair() {
        return new InputFieldType(STAIR);
    }

    public static InputFieldType inputFloor() {
        return new InputFieldType(FLOOR);
    }

    public static InputFieldType inputZipCode() {
        return new InputFieldType(ZIP_CODE);
    }

    public static InputFieldType inputCity() {
        return new InputFieldType(CITY);
    }

    public static InputFieldType inputRegion() {
        return new InputFieldType(REGION);
    }

    public static InputFieldType inputFullName() { return new InputFieldType(FULL_NAME); }

    public static InputFieldType inputNumberType() { return new InputFieldType(NUMBER_TYPE); }

    public static InputFieldType inputStreetType() { return new InputFieldType(STREET_TYPE); }

    public static InputFieldType inputAddressType() { return new InputFieldType(ADDRESS_TYPE); }

    public static InputFieldType inputCompanyName() { return new InputFieldType(COMPANY_NAME); }

    public static InputFieldType inputNifCif() { return new InputFieldType(NIF_CIF); }

    public static InputFieldType inputCardName() { return new InputFieldType(CARD_NAME); }

    public static InputFieldType inputCardNumber() { return new InputFieldType(CARD_NUMBER); }

    public static InputFieldType inputCardMonth() { return new InputFieldType(CARD_MONTH); }

    public static InputFieldType inputCardYear() { return new InputFieldType(CARD_YEAR); }

    public static InputFieldType inputCardCVV() { return new InputFieldType(CARD_CVV); }
    public static InputFieldType inputAmericanExpressCvv() { return  new InputFieldType(AMERICAN_EXPRESS_CVV); }
    public static InputFieldType inputNormalCardCvv() {return new InputFieldType(NORMAL_CARD_CVV);}

    /**
     * Returns the raw int, for example 20 for an instance built by inputCardNumber.
     */
    public int getFieldType() {
        return mType;
    }

    /**
     * Changes the code in place, so every holder of this instance sees the new field type
     * afterwards.
     */
    public void setType(@INPUT_TYPE int type) {
        mType = type;
    }


}
