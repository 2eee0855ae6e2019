package checkout.adyen

import com.norsania.remote.model.checkout.psp.PspKeyDataRemote
import com.norsania.remote.model.checkout.psp.PspKeyRemote
import payment4.CardDetails

/**
 * Adyen's side of the PSP data: the token its key carries, and the card data with Adyen's
 * fingerprint.
 */
class AdyenMapper {
    fun toPspToken(pspKey: PspKeyRemote): String? =
        (pspKey.pspData as? PspKeyDataRemote.AdyenKeyDataRemote)?.encryptedToken

    fun toPaymentData(paymentData: CardDetails.CardDetailsBuilder): CardDetails.CardDetailsBuilder =
        paymentData.withDefaultFingerprint()
}
