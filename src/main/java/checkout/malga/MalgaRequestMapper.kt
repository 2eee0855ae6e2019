/*
 * Converts checkout models into the two inputs a Malga card-token call needs: a header map built
 * from the PSP key, and a card request body.
 */
package checkout.malga

import payment4.CardDetails as NewCard
import com.norsania.remote.model.checkout.psp.PspKeyDataRemote
import com.norsania.remote.model.checkout.psp.PspKeyHeaderRemote
import com.norsania.remote.model.checkout.psp.malga.CreateCardRequestRemote

class MalgaRequestMapper {

    /**
     * Each header name maps to its value. If both header names are equal, mapOf keeps only the
     * later pair, the client id.
     */
    fun buildKeyMap(headers: PspKeyHeaderRemote.MalgaKeyHeaderRemote, keys: PspKeyDataRemote.MalgaKeyDataRemote): Map<String, String> {
        return mapOf(
            headers.publicKey to keys.publicKey,
            headers.clientId to keys.clientId
        )
    }

    /**
     * Null holder, number and CVV fields become empty strings. The expiry joins month and year
     * with a slash, so "07" and "2027" give "07/2027".
     */
    fun buildCreateCardRequest(newCard: NewCard): CreateCardRequestRemote {
        return CreateCardRequestRemote(
            holderName = newCard.cardHolderName.orEmpty(),
            cardNumber = newCard.cardNumber.orEmpty(),
            cardCVV = newCard.encryptedCvv.orEmpty(),
            cardExpirationDate = newCard.expirationMonth + "/" + newCard.expirationYear
        )
    }
}
