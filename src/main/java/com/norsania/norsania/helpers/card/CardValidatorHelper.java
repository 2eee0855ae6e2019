/*
 * Runs the Luhn checksum over a card number; CardValidator calls it only after the length check
 * passes.
 */
package com.norsania.norsania.helpers.card;

public class CardValidatorHelper {

    /**
     * Same code as CardValidation.INVALID_CARD.
     */
    public static final String INVALID_CARD = "001";

    /**
     * Method used to validate an Adyen card number with the Luhn checksum.
     */
    public static boolean isValidAdyenCard(String number){
        boolean isValid = false;

        // Spaces are removed and the number reversed, so the check digit sits at index 0 and every
        // odd index is doubled.
        number = number.replaceAll(" ", "");
        StringBuffer thisStrBuffer2 = new StringBuffer(number);
        thisStrBuffer2 = thisStrBuffer2.reverse();
        String reverseStr = thisStrBuffer2.toString();

        int checkSum = 0;
        int i = 0;
        int j = 0;

        while (i < reverseStr.length()) {
            int thisInt = Character.digit(reverseStr.charAt(i), 10);

            if (i % 2 == 0)
                checkSum += thisInt;
            else {
                j += thisInt * 2;
                // A doubled digit of 5 or more has two digits; subtracting 9 equals summing them.
                // For example, 7 doubles to 14, which becomes 5.
                if (thisInt >= 5) {
                    j -= 9;
                }
            }
            i++;
        }

        checkSum += j;
        checkSum %= 10;

        if (checkSum == 0) {
            isValid = true;
        }

        return isValid;
    }

}
