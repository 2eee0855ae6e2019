package com.norsania.norsania.marketplace.view.helper;

import com.norsania.norsania.utils.L;
import com.norsania.norsania.utils.Utils;

import java.text.DecimalFormat;

/**
 * Prices arrive as integers scaled by 1000; every method divides by 1000 and prints two decimals,
 * e.g. 12345 gives "12.35".
 */
public class ThousanedIntPriceHelper {

    private static final String EURO="€";

    private static final String TAG = "PRICE_HELPER";

    /**
     * Error value to return when converting the price string fails.
     */
    public static final int ERROR_PRICE_INT = -1;
    /**
     * Also -1, so a parsed price of exactly -0.001 cannot be told apart from a failure.
     */
    public static final double ERROR_PRICE_DOUBLE = -1;

    /**
     * A shared DecimalFormat is not thread safe; call these helpers from one thread at a time.
     */
    private static final DecimalFormat CURRENCY_FORMAT = new DecimalFormat("0.00");

    private ThousanedIntPriceHelper(){
        super();
    }

    /**
     * Convert an Integer old format to a complete price string
     *
     * @param priceDoubleFormat the integer price to be converted
     * @return the price String with currency symbol
     */
    public static String getPriceString(int priceDoubleFormat, boolean isNegativePrice) {

        // Float keeps about seven significant digits, so very large scaled prices may round in the
        // last cents.
        float price = (float) priceDoubleFormat / (float) 1000;
        if(isNegativePrice){
            // Flips the sign after scaling, so passing an already negative amount with the flag
            // set yields a positive result.
            price *= -1.0f;
        }
        return CURRENCY_FORMAT.format(price) + getCoinSymbol();

    }

    /**
     * Convert an Integer old format to a complete price string
     *
     * @param priceDoubleFormat the integer price to be converted
     * @return the price String with currency symbol
     */
    public static String getPriceString(int priceDoubleFormat) {

        float price = (float) priceDoubleFormat / (float) 1000;
        return CURRENCY_FORMAT.format(price) + getCoinSymbol();

    }

    /**
     * Convert a Double old format to a complete price string
     *
     * @param priceDouble the Double price to be converted
     * @return the price String with currency symbol
     */
    public static String getPriceString(double priceDouble) {
        // Double division here, unlike the int overloads, so more digits survive before
        // formatting.
        priceDouble = priceDouble / 1000;

        return CURRENCY_FORMAT.format(priceDouble) + getCoinSymbol();

    }


    /**
     * Returns the price divided by 1000, with only 2 decimals and without €
     * @param priceDoubleFormat the integer price to be converted
     * @return the formatted price without currency symbol
     */
    public static String getPriceStringNoCurrency(int priceDoubleFormat) {
        float price = (float) priceDoubleFormat / (float) 1000;
        return CURRENCY_FORMAT.format(price);

    }

    /**
     * Convert a String price to a number
     *
     * @param priceString the String to be converted
     * @return the price in double format,
     * otherwise {@link #ERROR_PRICE_DOUBLE}
     */
    public static double getPriceDoubleNoCurrency(String priceString) {
        double uberPrice;

        try{
            double priceDouble = Utils.getDoubleFromString(priceString);
            // Only NumberFormatException is caught; other exceptions from parsing reach the
            // caller.
            uberPrice = priceDouble/1000;
        }catch (NumberFormatException e){
            L.LOGE(TAG, e.getMessage());
            uberPrice = ERROR_PRICE_DOUBLE;
        }

        return uberPrice;
    }

    private static String getCoinSymbol(){
        return EURO;
    }

    /**
     * Divides in float before widening to double, so the result carries float rounding, e.g. 100
     * gives about 0.1 but not exactly.
     */
    public static double getPriceDoubleNoCurrency(int priceDoubleFormat){
        return (float) priceDoubleFormat / (float) 1000;

    }
}
