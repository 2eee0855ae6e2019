/*
 * Checks a CreditCard's holder, number, expiry and CVV and collects one CardValidation per failing
 * field, so an empty array means the card passed. Holder and CVV report a blank value separately
 * from a malformed one. The number must have the length for its type and pass the Luhn check in
 * CardValidatorHelper. Expiry is compared with the current month. AMEX cards need 15 digits and a
 * 4-digit CVV, all other types 16 and 3. CardValidation.createValidationString can join the result
 * into a code string.
 */
package com.norsania.norsania.helpers.card;

import android.text.TextUtils;

import com.norsania.norsania.marketplace.rules.PatternChecker;
import com.norsania.norsania.model.basket.PaymentMethod;
import com.norsania.norsania.model.myaccount.express.CreditCard;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CardValidator {

    public static final int LENGTH_GENERIC = 16;

    public static final int LENGTH_AMEX = 15;

    public static final int CVV_LENGTH_GENERIC = 3;

    public static final int CVV_LENGTH_AMEX = 4;

    /**
     * Validates a card. If any of the parameters are not valid, the returned array will have at least one entry.
     */
    public static CardValidation[] validate(CreditCard card){
        // The result follows check order: holder, number, expiry, CVV, with at most one entry per
        // field.
        List<CardValidation> validations = new ArrayList<CardValidation>();

        if(TextUtils.isEmpty(card.getHolder())) {
            validations.add(CardValidation.BLANK_CARD_HOLDER);
        }
        else if(!hasValidHolder(card.getHolder())) {
            validations.add(CardValidation.INVALID_CARD_HOLDER);
        }

        // Unlike holder and CVV, the number is not checked for emptiness, so a null number throws
        // from length().
        if(!hasValidCardNumber(card)){
            validations.add(CardValidation.INVALID_CARD);
        }

        if(!hasValidExpiration(card)){
            validations.add(CardValidation.WRONG_EXPIRATION_DATE);
        }

        if(TextUtils.isEmpty(card.getCvv())) {
            validations.add(CardValidation.BLANK_CVV);
        }
        else if(!hasValidCvvLength(card)){
            validations.add(CardValidation.INCORRECT_CVV_LENGTH);
        }

        return validations.toArray(new CardValidation[0]);
    }

    private static boolean hasValidCardNumber(CreditCard card){
        return hasValidNumberLength(card) && CardValidatorHelper.isValidAdyenCard(card.getNumber());
    }

    private static boolean hasValidHolder(String holder) {
        return PatternChecker.checkMatch(holder, PatternChecker.FieldType.TEXT_UNICODE);
    }

    private static boolean hasValidExpiration(CreditCard card){
        boolean isValidExpiration = true;
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added to match the card's 1 to 12 month. For
        // example, in March this gives 3, and a card dated 3 of this year still passes.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentYear = calendar.get(Calendar.YEAR);

        // An empty month or year becomes 0, which the check below rejects; a non-numeric value
        // makes Integer.parseInt throw instead of adding a validation.
        int inputCardMonth = TextUtils.isEmpty(card.getMonth()) ? 0 : Integer.parseInt(card.getMonth());
        int inputCardYear = TextUtils.isEmpty(card.getYear()) ? 0 : Integer.parseInt(card.getYear());

        // A past year fails and the current year is checked against the month; the year
        // must be four digits to match currentYear.
        if(inputCardYear == 0 || inputCardMonth == 0 || inputCardYear < currentYear || inputCardYear == currentYear && inputCardMonth < currentMonth){
            isValidExpiration = false;
        }

        return isValidExpiration;
    }

    private static boolean hasValidNumberLength(CreditCard card){
        // The raw string is measured, so spaces count here even though the Luhn check strips them;
        // an AMEX number must be exactly 15 characters.
        int length = card.getType() == PaymentMethod.AMEX ? LENGTH_AMEX : LENGTH_GENERIC;
        return card.getNumber().length() == length;
    }

    /**
     * Reached only after the blank check, so getCvv is non-empty here.
     */
    private static boolean hasValidCvvLength(CreditCard card){
        int length = card.getType() == PaymentMethod.AMEX ? CVV_LENGTH_AMEX : CVV_LENGTH_GENERIC;
        return card.getCvv().length() == length;
    }
}
