/*
 * Encrypts card data client-side with the Adyen CSE library and pulls fragments from card numbers.
 * Each encryptCard overload builds a JSON string from the card using the field-name constants in
 * CardHelperKt. It then encrypts that string with either the given key or the agreement's own
 * cseKey. The getBin and getLastFour helpers return "" for null or too-short input instead of
 * throwing.
 */
package com.norsania.norsania.helpers.card

import adyen.com.adyencse.encrypter.ClientSideEncrypter
import adyen.com.adyencse.encrypter.exception.EncrypterException
import com.google.gson.JsonObject
import com.norsania.norsania.model.checkout.payments.PaymentAgreement
import com.norsania.norsania.model.myaccount.express.CreditCard
import com.norsania.norsania.utils.L
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object CardHelper {

    private const val TAG = "CardHelper"

    @JvmStatic
    fun encryptCard(card: CreditCard, key: String): String {
        try {
            val encrypter = ClientSideEncrypter(key)
            return encrypter.encrypt(toAdyenJson(card))
        } catch (e: EncrypterException) {
            L.LOGE(TAG,  e.message, e)
        }
        // Reached only after an EncrypterException has been logged, so "" marks failure and
        // callers must check for it. Other exception types propagate.
        return ""
    }

    @JvmStatic
    fun encryptCard(card: PaymentAgreement): String {
        try {
            val encrypter = ClientSideEncrypter(card.cseKey)
            return encrypter.encrypt(toAdyenJson(card))
        } catch (e: EncrypterException) {
            L.LOGE(TAG, e.message, e)
        }
        return ""
    }

    @JvmStatic
    fun getBin(cardNumber: String?): String {
        // Example: "4111111111111111" gives "411111", while "12345" gives "".
        return if (cardNumber != null && cardNumber.length >= 6) {
            cardNumber.substring(0, 6)
        } else ""
    }

    @JvmStatic
    fun getLastFour(cardNumber: String?): String {
        return if (cardNumber != null && cardNumber.length >= 4) {
            // Example: "4111111111111111" gives "1111"; a null input or a length of 3 or less
            // gives "".
            cardNumber.takeLast(4)
        } else ""
    }

    private fun toAdyenJson(card: CreditCard): String {
        val jsonObject = JsonObject()
        jsonObject.addProperty(GENERATIONTIME, toAdyenDateFormat(card.timestamp))
        jsonObject.addProperty(HOLDERNAME, card.holder)
        jsonObject.addProperty(NUMBER, card.number)
        jsonObject.addProperty(EXPIRYMONTH, card.month)
        jsonObject.addProperty(EXPIRYYEAR, card.year)
        jsonObject.addProperty(CVC, card.cvv)

        return jsonObject.toString()
    }

    /**
     * A stored agreement sends no card number, and its generation time is sent exactly as held in
     * cseDate rather than being formatted here.
     */
    private fun toAdyenJson(card: PaymentAgreement): String {
        val jsonObject = JsonObject()
        jsonObject.addProperty(GENERATIONTIME, card.cseDate)
        jsonObject.addProperty(HOLDERNAME, card.holder)
        jsonObject.addProperty(EXPIRYMONTH, card.expiredMonth)
        jsonObject.addProperty(EXPIRYYEAR, card.expiredYear)
        jsonObject.addProperty(CVC, card.getCvv())

        return jsonObject.toString()
    }

    /**
     * Sends cvv when it is non-empty or when the CVV field is visible, even if empty; otherwise it
     * falls back to emptyCvv.
     */
    private fun PaymentAgreement.getCvv():String? {
        return if(!cvv.isNullOrEmpty() || cvvIsVisible)
            cvv
        else
            emptyCvv
    }

    /**
     * Formats as UTC with a literal Z; for example, 0 gives "1970-01-01T00:00:00.000Z".
     */
    private fun toAdyenDateFormat(milliseconds: Long) : String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.format(Date(milliseconds))
    }
}
