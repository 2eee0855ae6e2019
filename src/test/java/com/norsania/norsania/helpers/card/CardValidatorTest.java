/*
 * Checks that CardValidator.validate returns an empty array for a valid card and otherwise one
 * CardValidation per bad field, in field order. NEXT_YEAR comes from the clock, so each expiry
 * stays in the future on any run date.
 */
package com.norsania.norsania.helpers.card;

import static org.junit.Assert.assertArrayEquals;

import com.norsania.norsania.model.basket.PaymentMethod;
import com.norsania.norsania.model.myaccount.express.CreditCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CardValidatorTest {

    private static final String NEXT_YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);

    @Test
    public void aCompleteCardPassesAndEachBadFieldIsReportedInOrder() {
        assertArrayEquals(new CardValidation[0], CardValidator.validate(
                new CreditCard(PaymentMethod.VISA, "Ana Souza", "4111111111111111", "12", NEXT_YEAR, "123", "")));

        // A holder of one space counts as blank, the number differs from the passing one only in
        // its last digit, an empty month fails the expiry and an empty CVV is blank.
        assertArrayEquals(new CardValidation[]{CardValidation.BLANK_CARD_HOLDER, CardValidation.INVALID_CARD,
                        CardValidation.WRONG_EXPIRATION_DATE, CardValidation.BLANK_CVV},
                CardValidator.validate(new CreditCard(PaymentMethod.VISA, " ", "4111111111111112", "", NEXT_YEAR, "", "")));
    }

    @Test
    public void amexNeedsFifteenDigitsAndAFourDigitCvv() {
        assertArrayEquals(new CardValidation[0], CardValidator.validate(
                new CreditCard(PaymentMethod.AMEX, "Ana Souza", "378282246310005", "01", NEXT_YEAR, "1234", "")));

        // With AMEX, a sixteen-digit number is invalid and a three-digit CVV has the wrong length.
        assertArrayEquals(new CardValidation[]{CardValidation.INVALID_CARD, CardValidation.INCORRECT_CVV_LENGTH},
                CardValidator.validate(new CreditCard(PaymentMethod.AMEX, "Ana Souza", "4111111111111111", "01", NEXT_YEAR, "123", "")));
    }
}
