/*
 * Keeps card fields in mutable properties and turns them into one encrypted string with the given
 * key. encrypt copies whatever fields are set at that moment into a Card, stamps it with the
 * current time and serializes it with the key. clear nulls the card fields afterwards, so encrypt
 * has to run before clear.
 */
package com.norsania.norsania.utils.payment

import adyen.com.adyencse.encrypter.exception.EncrypterException
import adyen.com.adyencse.pojo.Card

import java.util.Date

/**
 * Encrypts the card data with the given encryption key.
 */
class CardEncrypter @JvmOverloads constructor(
        var encryptionKey: String,
        var cardNumber: String? = null,
        var cardHolder: String? = null,
        var expirationMonth: String? = null,
        var expirationYear: String? = null,
        var cvc: String? = null): Encrypter {

    @Throws(EncrypterException::class)
    override fun encrypt(): String {
        val card = Card()
        card.number = cardNumber
        card.cardHolderName = cardHolder
        card.expiryMonth = expirationMonth
        card.expiryYear = expirationYear
        card.cvc = cvc
        card.generationTime = Date()
        return card.serialize(encryptionKey)
    }

    // Clears sensitive information
    fun clear() {
        // encryptionKey stays set, so the same instance can be filled again and encrypted once
        // more.
        cardNumber = null
        cardHolder = null
        expirationMonth = null
        expirationYear = null
        cvc = null
    }
}
