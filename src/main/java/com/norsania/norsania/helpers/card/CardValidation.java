package com.norsania.norsania.helpers.card;

/**
 * Card validation failures, each with the three-digit code sent as a string.
 */
public enum CardValidation {

    /*
        Invalid card number
     */
    INVALID_CARD("001"),

    /*
        Blank CVV value
     */
    BLANK_CVV("003"),

    /*
        Blank card holder
     */
    BLANK_CARD_HOLDER("004"),

    /*
        Incorrect card expiration date
     */
    WRONG_EXPIRATION_DATE("005"),

    /*
        CVV length is not correct depending of the card type
     */
    INCORRECT_CVV_LENGTH("006"),

    /*
        Incorrect card holder
     */
    INVALID_CARD_HOLDER("007");

    private final String code;

    CardValidation(String code){
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Creates a comma-separated string of validation codes from an array of validation enum.
     */

    public static String createValidationString(CardValidation[] cardValidations) {
        // The comma goes before every entry except the first, so there is no trailing comma.
        StringBuffer sb = new StringBuffer();

        // Example: INVALID_CARD and BLANK_CVV give "001,003"; an empty array gives "".
        for(CardValidation validation : cardValidations) {
            if(sb.length() > 0) {
                sb.append(',');
            }
            sb.append(validation.getCode());
        }

        return sb.toString();
    }
}
