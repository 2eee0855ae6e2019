/*
 * Checks the two request builders of VTEXPaymentRequestMapper against a transaction parsed from
 * JSON and one installment row. buildPaymentRequests turns the merchant payment into a request
 * whose fields depend on whether the card is new or a saved agreement.
 * buildCreateTransactionRequest turns decimal amounts and the chosen installment into whole-number
 * values and decides whether card data is saved.
 */
package checkout

import app.checkout.mapper2.VTEXPaymentRequestMapper
import app.rules.CardBrand
import app.rules.CreditCardAgreement
import app.rules.NewCreditCard
import com.google.gson.Gson
import com.norsania.remote.model.vtex.remote.VTEXTransactionRemote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import payment3.PaymentInstallmentEntity

/** What the marketplace (VTEX) checkout sends for a card payment and its transaction. */
class VtexPaymentRequestRulesTest {

    private val mapper = VTEXPaymentRequestMapper()

    /**
     * One merchant transaction holding one payment, so each build call returns a single request;
     * its value is 10300 against a reference of 10000.
     */
    private val transaction = Gson().fromJson(
        """{"id":"tx1","orderGroup":"og1","merchantTransactions":[{"transactionId":"mt1","merchantName":"LOJA",
            "payments":[{"paymentSystem":"2","value":10300,"referenceValue":10000}]}]}""",
        VTEXTransactionRemote::class.java
    )

    /**
     * An installment row with id 3 and index 2; the request's installment count comes out as 3.
     */
    private val installment = PaymentInstallmentEntity(
        id = "3", index = 2, name = "3x", totalAmount = "10300", interestRate = 150
    )

    @Test
    fun aNewCardSendsItsDataAndASavedCardOnlyItsAccountCvvAndFirstSixDigits() {
        val newCard = mapper.buildPaymentRequests(
            transaction,
            NewCreditCard(cvv = "123", cardNumber = "4111111111111111", month = "07", year = "2031", cardTypeSelected = CardBrand.VISA, holder = "ANA"),
            installment,
        ).single()
        // paymentSystem follows the card brand, not the transaction. It is 2 here for VISA, while
        // the saved MASTERCARD below gives 4 from the same transaction.
        assertEquals("2", newCard.paymentSystem)
        // value and referenceValue are taken from the transaction's payment.
        assertEquals(10300, newCard.value)
        assertEquals(10000, newCard.referenceValue)
        assertEquals(3, newCard.installments)
        // The installment row's interestRate is passed through unchanged.
        assertEquals(150, newCard.installmentsInterestRate)
        // The request names the transaction id and the merchant from merchantTransactions.
        assertEquals("tx1", newCard.transaction.id)
        assertEquals("LOJA", newCard.transaction.merchantName)
        assertEquals("ANA", newCard.fields?.holderName)
        assertEquals("4111111111111111", newCard.fields?.cardNumber)
        assertEquals("123", newCard.fields?.validationCode)
        // The due date is the month and the last two digits of the year, joined by a slash.
        assertEquals("07/31", newCard.fields?.dueDate)

        // A saved card with no installment row.
        val saved = mapper.buildPaymentRequests(
            transaction,
            CreditCardAgreement(agreementId = "ag9", bin = "41111122", cvv = "999", type = CardBrand.MASTERCARD),
            null,
        ).single()
        assertEquals("4", saved.paymentSystem)
        // With no installment row, the count falls back to 1.
        assertEquals(1, saved.installments)
        assertEquals("ag9", saved.fields?.accountId)
        assertEquals("999", saved.fields?.validationCode)
        // Only the first six of the eight bin digits are sent, and no card number is sent.
        assertEquals("411111", saved.fields?.firstDigits)
        assertNull(saved.fields?.cardNumber)
    }

    @Test
    fun theTransactionGoesInCentsAndSavesTheCardOnlyForANewCardWithItsFlag() {
        // valueToPay 100.0 and grandTotal 103.0 are decimal amounts that come out as whole
        // numbers.
        val request = mapper.buildCreateTransactionRequest(
            "og1", NewCreditCard(saveCreditCard = true), valueToPay = 100.0, grandTotal = 103.0, installments = installment
        )
        assertEquals("og1", request.referenceId)
        // value is grandTotal times 100 (10300) and referenceValue is valueToPay times 100
        // (10000).
        assertEquals(10300, request.value)
        assertEquals(10000, request.referenceValue)
        // interestValue carries the installment's interestRate.
        assertEquals(150, request.interestValue)
        // Personal data is saved only for a new card whose saveCreditCard flag is set.
        assertTrue(request.savePersonalData)

        // A saved agreement sends false, and so does a new card without the flag.
        assertFalse(mapper.buildCreateTransactionRequest("og1", CreditCardAgreement(), 100.0, 100.0, null).savePersonalData)
        assertFalse(mapper.buildCreateTransactionRequest("og1", NewCreditCard(), 100.0, 100.0, null).savePersonalData)
    }
}
