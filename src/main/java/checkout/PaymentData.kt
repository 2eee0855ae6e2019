package checkout

import cards.CardType

/**
 * Payment form data the View-based checkout hands its editors. Each field is its value paired with
 * its validity (null = not validated yet).
 */
sealed class PaymentData {

    data class CreditCard(
        val cardTypes: List<CardType>,
        val cardType: Pair<CardType?, Boolean?>,
        val holder: Pair<String, Boolean?>,
        val number: Pair<String, Boolean?>,
        val month: Pair<String, Boolean?>,
        val year: Pair<String, Boolean?>,
        val cvv: Pair<String, Boolean?>
    ) : PaymentData()
}
