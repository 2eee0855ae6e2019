package com.norsania.norsania.model.myaccount.express;

import com.norsania.norsania.model.basket.PaymentMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts CreditCard to and from org.json objects using the field names below; the two directions
 * must keep the same keys.
 */
public class CreditCardHelper {

    private static final String CARD_FIELD_NAME = "name";

    private static final String CARD_FIELD_TYPE = "type";

    private static final String CARD_FIELD_HOLDER = "holder";

    private static final String CARD_FIELD_NUMBER = "cardNumber";

    private static final String CARD_FIELD_MONTH = "expirationMonth";

    private static final String CARD_FIELD_YEAR = "expirationYear";

    private static final String CARD_FIELD_AMEX_CODE = "amexCode";

    private static final String CARD_FIELD_CVV = "cvv";

    /**
     * Reads a JSON object that represents a credit card and converts it into a model
     *
     * @param cardJsonObject JSON object
     * @return The reified representation of the JSON object
     */
    public static CreditCard read(JSONObject cardJsonObject) {

        String name = cardJsonObject.optString(CARD_FIELD_NAME, "");
        // Upper-cased so that it matches PaymentMethod constant names.
        String type = cardJsonObject.optString(CARD_FIELD_TYPE, "").toUpperCase();
        String holder = cardJsonObject.optString(CARD_FIELD_HOLDER, "");
        String number = cardJsonObject.optString(CARD_FIELD_NUMBER, "");
        String month = cardJsonObject.optString(CARD_FIELD_MONTH, "");
        String year = cardJsonObject.optString(CARD_FIELD_YEAR, "");
        String cvv = cardJsonObject.optString(CARD_FIELD_CVV, "");
        String amexCode = cardJsonObject.optString(CARD_FIELD_AMEX_CODE, "");

        // valueOf throws IllegalArgumentException when the type is missing or unknown; for
        // example, an absent "type" becomes "" and fails. The timestamp is reset to the read time.
        return new CreditCard(PaymentMethod.valueOf(type), name, holder, number, month, year, cvv, amexCode);
    }

    /**
     * Converts a credit card model intro a JSON object
     *
     * @param card The input credit card model
     * @return The JSON object that represents the given model
     * @throws JSONException If there is any error during the JSON/model reification
     */
    public static JSONObject toJson(CreditCard card) throws JSONException {
        JSONObject cardJsonObject = new JSONObject();

        cardJsonObject.put(CARD_FIELD_NAME, card.getName());
        // Throws NullPointerException when the card has no type, before any JSON error could
        // occur.
        cardJsonObject.put(CARD_FIELD_TYPE, card.getType().name());
        cardJsonObject.put(CARD_FIELD_HOLDER, card.getHolder());
        cardJsonObject.put(CARD_FIELD_NUMBER, card.getNumber());
        cardJsonObject.put(CARD_FIELD_MONTH, card.getMonth());
        cardJsonObject.put(CARD_FIELD_YEAR, card.getYear());
        cardJsonObject.put(CARD_FIELD_CVV, card.getCvv());
        cardJsonObject.put(CARD_FIELD_AMEX_CODE, card.getAmexCode());

        return cardJsonObject;
    }

    /**
     * Converts a credit card model intro a JSON object
     *
     * <p>Any exception that might occur is logged without re-throwing it, and null is returned
     * instead.
     *
     * <p>Use with care.
     *
     * @param card The input credit card model
     * @return The JSON object that represents the given model, or null on error
     */
    public static JSONObject toJsonSilently(CreditCard card) {
        try {

            return toJson(card);
        } catch (JSONException e) {

            // Only the stack trace is printed; callers must handle the null result.
            e.printStackTrace();
        }

        return null;
    }
}
